package unnamed;

/**
 * Keeps an action for later; running the worker runs it.
 */
public final class Worker {
    public final Thunk action;

    public Worker(Thunk action) {
        this.action = action;
    }

    public void runDelayedAction() {
        this.action.invoke();
    }
}
