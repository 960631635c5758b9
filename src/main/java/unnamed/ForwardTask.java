package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambda that runs a suspend function of no arguments (a Function1 of its continuation);
 * kind 0 is the only one.
 */
public final class ForwardTask extends SuspendBlock implements TwoArgFunction {
    public final Callback block;
    public int label;

    public ForwardTask(Callback block, Continuation continuation, int kind) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new ForwardTask(this.block, completion, 0);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Label 1 resumes after the block suspended.
        if (this.label == 0) {
            this.label = 1;
            if (this.block.invoke(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitResult.INSTANCE;
    }
}
