/*
 * Creates threads that all carry one fixed name, so every thread from this factory shows that name
 * in thread dumps.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 1: names the encoder's worker thread after its log tag.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public NamedThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Daemon status and priority are inherited from the thread that creates the new one.
        return new Thread(runnable, "TimelapseEncoder");
    }
}
