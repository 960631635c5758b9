package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * A camera backend: coroutines runs its work, control is a child scope whose end completes done.
 */
public final class BackendEntry extends ShutdownTask {
    public final BackendScope coroutines;
    public final BackendScope control;

    public BackendEntry(CoroutineScope scope) {
        this.coroutines = new BackendScope(scope);
        this.control = new BackendScope(CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(JobKt.Job(this.coroutines.job))));
        this.control.job.invokeOnCompletion(cause -> {
            this.done.complete();
            return Unit.INSTANCE;
        });
    }
}
