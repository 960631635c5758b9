/*
 * Gathers static helpers over kotlinx scopes and jobs.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Scope helpers: cancel a job, run a block in a child scope, a model's own scope.
 */
public final class Scopes {
    private Scopes() {
    }

    public static void cancel(Job job, CancellationException cause) {
        // Cancels the job and its children, with cause as the reason that children and waiters
        // see.
        job.cancel(cause);
    }

    /**
     * kotlinx's coroutineScope: the block runs in a child scope that ends with its children.
     */
    public static Object scoped(Function2 block, Continuation continuation) {
        // If the block or any child fails, the others are cancelled and the failure is rethrown to
        // the caller.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static CoroutineScope scopeOf(SessionListModel model) {
        return model.scope;
    }

    public static CoroutineScope scopeOf(OrientationModel model) {
        return model.scope;
    }
}
