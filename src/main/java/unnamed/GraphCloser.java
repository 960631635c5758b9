/*
 * Holds what closing a camera graph touches: the graph's resources around the given executor, and
 * a holder with a freshly made SurfaceManager.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Closes a camera graph (body 25): its executor, then its surface manager.
 */
public final class GraphCloser {
    public final GraphResources resources;
    public final ValueHolder surfaceManager = new ValueHolder(new SurfaceManager());

    public GraphCloser(Executor executor) {
        this.resources = new GraphResources(executor);
    }
}
