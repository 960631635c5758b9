/*
 * Callback through which a listener group passes on each event it receives.
 */
package unnamed;

/**
 * A member of a ListenerGroup; each receives every event sent to the group.
 */
public interface GroupListener {
    void onEvent(Object event);
}
