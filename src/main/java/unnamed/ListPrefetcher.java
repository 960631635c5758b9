/*
 * Tracks the prefetch jobs that are in flight and the value that comes next.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.Job;

/**
 * The item prefetches under way (handles), and the index to prefetch next (pending).
 */
public final class ListPrefetcher {
    public final ArrayList<Job> handles = new ArrayList<>();
    public Object pending;

    /**
     * Cancels each job with no cause, then clears the list; pending is left as it is.
     */
    public void cancelAll() {
        for (Job handle : this.handles) {
            handle.cancel(null);
        }
        this.handles.clear();
    }
}
