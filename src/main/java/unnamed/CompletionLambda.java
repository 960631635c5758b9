/*
 * Called with the cause when a submitted 3A request finishes. A null cause means success, and
 * every listener in the list passed at construction is invoked with null. A non-null cause goes to
 * ControlState.fail, which notifies the state's current listeners instead.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 27: runs when a 3A submit ends. On success each listener of the snapshot hears null; a
 * failure goes to the ControlState, which tells its listeners.
 */
public final class CompletionLambda implements Function1<Throwable, Unit> {
    public final List listeners;
    public final ControlState state;

    public CompletionLambda(int kind, List listeners, ControlState state) {
        this.listeners = listeners;
        this.state = state;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            this.state.fail(cause);
        } else {
            // On success, only the list captured at construction is notified, not the
            // ControlState's live listener list.
            for (Object listener : this.listeners) {
                ((Function1) listener).invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
