/*
 * A static entry point that runs a worker's delayed action block through withContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs workers.
 */
public final class JobOps {
    private JobOps() {
    }

    /**
     * Runs the worker's delayed action block in the context, or in the caller's when it is null.
     */
    public static Object runWorker(Worker worker, CoroutineContext context, Continuation continuation) {
        // A null context becomes the empty context, so the block runs in the caller's context with
        // nothing added. The result is whatever withContext returns, which may be a suspension
        // marker.
        return Launcher.withContext(context != null ? context : EmptyCoroutineContext.INSTANCE, DelayedActionContinuationKt.delayedActionBlock(worker), continuation);
    }
}
