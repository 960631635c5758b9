package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A coroutine scope and its job.
 */
public final class BackendScope {
    public final CoroutineScope scope;
    public final Job job;

    public BackendScope(CoroutineScope scope) {
        this.scope = scope;
        // JobKt.getJob throws IllegalStateException when the context has no Job, so the scope
        // passed in must carry one.
        this.job = JobKt.getJob(scope.getCoroutineContext());
    }
}
