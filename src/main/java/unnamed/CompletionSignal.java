/*
 * A one-shot signal built on a CompletableDeferred with no parent job. complete() finishes it with
 * Unit, and later calls do nothing. await suspends until completion, or returns at once if
 * completion has already happened.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * A signal that completes once; await suspends until it has.
 */
public final class CompletionSignal {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    public void complete() {
        this.deferred.complete(Unit.INSTANCE);
    }

    public Object await(Object continuation) {
        return this.deferred.await((Continuation) continuation);
    }
}
