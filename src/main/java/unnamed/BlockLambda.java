package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Kind 16: a JobSlot's job. Cancels the previous job and waits for it, then runs the slot's block.
 */
public final class BlockLambda extends SuspendBlock implements Function2 {
    public final Job previousJob;
    public final JobSlot slot;
    public Object scope;
    public int label;

    /**
     * kind is not stored; create always passes 16.
     */
    public BlockLambda(Job previousJob, JobSlot slot, Continuation completion, int kind) {
        super(2, completion);
        this.previousJob = previousJob;
        this.slot = slot;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        BlockLambda created = new BlockLambda(this.previousJob, this.slot, completion, 16);
        created.scope = value;
        return created;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            this.label = 1;
            if (this.previousJob != null && JobKt.cancelAndJoin(this.previousJob, this) == suspended) {
                return suspended;
            }
        }
        if (this.label == 1) {
            this.label = 2;
            return this.slot.block.invoke(this.scope, this);
        }
        return result;
    }
}
