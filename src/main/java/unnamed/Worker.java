/*
 * runDelayedAction invokes the stored action every time it is called and discards its return
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Keeps an action for later; running the worker runs it.
 */
public final class Worker {
    public final Function0 action;

    public Worker(Function0 action) {
        this.action = action;
    }

    public void runDelayedAction() {
        this.action.invoke();
    }
}
