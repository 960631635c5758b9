/*
 * Holds a Runnable; every call to stop runs it again, since nothing records an earlier stop.
 */
package unnamed;

/**
 * One half of a CancelPair: stop runs its action.
 */
public final class StopAction {
    public final Runnable action;

    public StopAction(Runnable action) {
        this.action = action;
    }

    public void stop() {
        this.action.run();
    }
}
