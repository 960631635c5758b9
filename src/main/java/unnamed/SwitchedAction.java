/*
 * A two-argument function that renders the stored content through its GroupRenderer into the given
 * RenderState. It ignores the second argument and the constructor's flags. Both variant branches
 * make the same call with Checks.updateFlags(7).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedAction implements Function2 {
    public final int variant;
    public final Function0 content;
    public final GroupRenderer owner;

    public SwitchedAction(GroupRenderer renderer, Function0 callback, int unusedFlags, int kind) {
        this.variant = kind;
        this.owner = renderer;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState nodeState = (RenderState) obj;
        switch (this.variant) {
            case 0:
                this.owner.render(this.content, nodeState, Checks.updateFlags(7));
                return Unit.INSTANCE;
            default:
                this.owner.render(this.content, nodeState, Checks.updateFlags(7));
                return Unit.INSTANCE;
        }
    }
}
