/*
 * A suspend lambda that calls its block with itself as the continuation and completes with Unit
 * after the block finishes. It works the same whether the block returns directly or resumes it
 * later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that runs a suspend function of no arguments (a Function1 of its continuation);
 * kind 0 is the only one.
 */
public final class ForwardTask extends SuspendBlock implements Function2 {
    public final Function1 block;
    /**
     * 0 before the block is called and 1 afterwards; a resume with label 1 goes straight to
     * returning Unit.
     */
    public int label;

    public ForwardTask(Function1 block, Continuation continuation, int kind) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        // Each launch gets a fresh instance, so label starts at 0 and the block runs once per
        // launch.
        return new ForwardTask(this.block, completion, 0);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Label 1 resumes after the block suspended.
        if (this.label == 0) {
            this.label = 1;
            // Label is set before the call, so a later resume does not call the block twice; on
            // suspension, the marker is passed up to the caller.
            if (this.block.invoke(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
