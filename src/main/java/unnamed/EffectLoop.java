/*
 * Collects a flow of effect functions and invokes each one as it arrives, one at a time, in
 * emission order. runLoop hands collect's outcome on to the caller's continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Runs each effect that its flow emits, in order, until the flow ends.
 */
public final class EffectLoop {
    public final Flow<Function0<?>> effects;

    public EffectLoop(Flow<Function0<?>> effects) {
        this.effects = effects;
    }

    /**
     * Resumes continuation when the flow ends, also when it ends without suspending.
     */
    public static void runLoop(EffectLoop loop, Continuation continuation) {
        // The collector ignores its completion argument and returns Unit without suspending, so
        // any suspension comes from the flow itself.
        Object result = loop.effects.collect((effect, completion) -> {
            effect.invoke();
            return Unit.INSTANCE;
        }, continuation);
        // When collect suspended, the flow machinery resumes continuation later, so resuming it
        // here as well would resume it twice.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            continuation.resumeWith(result);
        }
    }
}
