/*
 * Holds the awaitable job whose result is waited for.
 */
package unnamed;

/**
 * Work started elsewhere whose result is awaited (body 5).
 */
public final class PendingWork {
    public final AwaitableJob deferred;

    public PendingWork(AwaitableJob deferred) {
        this.deferred = deferred;
    }
}
