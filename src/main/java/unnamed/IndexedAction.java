/*
 * A Function0 that, when invoked, runs every change of a ChangeList against a NodeTree.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An action chosen by kind; kind 6, the only one made, applies its change list to its node tree.
 */
public final class IndexedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // first must be a ChangeList and second a NodeTree; any other value fails the cast with
        // ClassCastException.
        NodeTree tree = (NodeTree) this.second;
        // Changes run in list order on the same tree, so each change sees the effects of the ones
        // before it.
        for (Function1 change : ((ChangeList) this.first).changes) {
            change.invoke(tree);
        }
        return Unit.INSTANCE;
    }
}
