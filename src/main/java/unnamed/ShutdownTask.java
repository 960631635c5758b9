/*
 * Base whose shutdown completion is signalled through one shared field.
 */
package unnamed;

/**
 * Something whose shutdown ends when done completes (body 3 waits 2 s more).
 */
public abstract class ShutdownTask {
    public final CompletionSignal done = new CompletionSignal();
}
