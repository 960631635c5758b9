package unnamed;

/**
 * An action chosen by kind; kind 6, the only one made, applies its change list to its node tree.
 */
public final class IndexedAction implements Thunk {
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
        NodeTree tree = (NodeTree) this.second;
        for (Callback change : ((ChangeList) this.first).changes) {
            change.invoke(tree);
        }
        return UnitResult.INSTANCE;
    }
}
