/*
 * Wraps one event object until it is handed to a receiver.
 */
package unnamed;

/**
 * An event waiting to be delivered.
 */
public final class EventBox {
    public final Object event;

    public EventBox(Object event) {
        this.event = event;
    }
}
