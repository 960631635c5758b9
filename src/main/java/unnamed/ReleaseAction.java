/*
 * Wraps a Runnable and runs it on the calling thread when fire is called.
 */
package unnamed;

/**
 * What an IdleReleaser runs when it releases.
 */
public final class ReleaseAction {
    public final Runnable action;

    public ReleaseAction(Runnable action) {
        this.action = action;
    }

    public void fire() {
        this.action.run();
    }
}
