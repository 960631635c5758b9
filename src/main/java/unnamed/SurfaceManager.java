/*
 * Groups the shared lock, surface list, setup job and pending value; release only completes
 * stopSignal and throws NullPointerException if stopSignal was never set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Job;

/**
 * A camera graph's surfaces and the job that sets them up; stopping clears them, and release
 * completes stopSignal.
 */
public final class SurfaceManager {
    public final Object lock = new Object();
    public final List<Object> surfaces = new ArrayList<>();
    public Job job;
    public Object pending;
    public CompletionSignal stopSignal;

    public void release() {
        this.stopSignal.complete();
    }
}
