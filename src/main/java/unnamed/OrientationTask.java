/*
 * Sets the orientation model's portrait flag to a value captured at construction, as a
 * two-argument suspend block. create makes a fresh copy for each start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda launched in the orientation model's scope; kind 0 hands it whether the
 * configuration is portrait.
 */
public final class OrientationTask extends SuspendBlock implements Function2 {
    public final OrientationModel model;
    public final boolean portrait;
    public final int kind;

    public OrientationTask(OrientationModel model, boolean portrait, Continuation completion, int kind) {
        super(2, completion);
        this.model = model;
        this.portrait = portrait;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The value argument is dropped; only model, flag and kind carry over to the copy.
        return new OrientationTask(this.model, this.portrait, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume is rethrown first, so the flag is not written in that case.
        ResultChecks.throwOnFailure(result);
        this.model.portrait.setValue(this.portrait);
        return Unit.INSTANCE;
    }
}
