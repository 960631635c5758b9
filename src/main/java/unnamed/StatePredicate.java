/*
 * Tests a camera status inside a suspend block and returns a boolean chosen by kind.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend (CameraStatus) -> Boolean: kind 0 accepts an opened camera, kind 2 any settled state.
 */
public final class StatePredicate extends SuspendBlock implements Function2 {
    public final int kind;
    public Object status;

    public StatePredicate(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        StatePredicate copy = new StatePredicate(this.arity, completion, this.kind);
        // The argument the block is invoked with becomes the status under test.
        copy.status = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Every kind other than 0 takes the second test, so a null status passes there but fails
        // kind 0.
        return this.kind == 0 ? this.status instanceof OpenedStatus : !(this.status instanceof PendingStatus);
    }
}
