/*
 * State for a delayed release, shared through a lock object. It keeps a count of current users, a
 * released flag and the job that is pending, if any.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * Releases once it has stayed unused: body 27 fires onRelease after 1 s if activeCount is still 0.
 */
public final class IdleReleaser {
    public final Object lock = new Object();
    public final ReleaseAction onRelease;
    public int activeCount;
    public boolean released;
    /**
     * The delayed release in flight, if any.
     */
    public Job pending;

    public IdleReleaser(ReleaseAction onRelease) {
        this.onRelease = onRelease;
    }
}
