/*
 * Holds the one Function1 listener that each routed event is handed to.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands routed events to its listener.
 */
public final class EventRouter {
    public final Function1 listener;

    public EventRouter(Function1 listener) {
        this.listener = listener;
    }
}
