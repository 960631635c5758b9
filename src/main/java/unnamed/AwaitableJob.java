package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/**
 * A job whose result is awaited: kotlinx's Deferred, awaited from Java and Kotlin bodies.
 */
public final class AwaitableJob {
    public final Deferred<Object> deferred;

    public AwaitableJob(Deferred<Object> deferred) {
        this.deferred = deferred;
    }

    public Object await(Object continuation) {
        // The cast fails at run time if anything but a Continuation is passed.
        return this.deferred.await((Continuation) continuation);
    }
}
