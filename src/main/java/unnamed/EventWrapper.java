/*
 * Immutable holder of the session event being delivered.
 */
package unnamed;

/**
 * A session event on its way to a CameraGroup.
 */
public final class EventWrapper {
    public final SessionEvent event;

    public EventWrapper(SessionEvent event) {
        this.event = event;
    }
}
