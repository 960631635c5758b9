package unnamed;

/**
 * Hands routed events to its listener.
 */
public final class EventRouter {
    public final Callback listener;

    public EventRouter(Callback listener) {
        this.listener = listener;
    }
}
