/*
 * Pairs the camera graph's executor with a CloseOnce created alongside it; the executor is fixed
 * at construction and read through executor().
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A camera graph's executor, closed once by body 25.
 */
public final class GraphResources {
    public final CloseOnce closed = new CloseOnce();
    private final Executor executor;

    public GraphResources(Executor executor) {
        this.executor = executor;
    }

    public Executor executor() {
        return this.executor;
    }
}
