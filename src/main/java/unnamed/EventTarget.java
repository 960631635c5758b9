/*
 * A single-method callback that is handed one event per call.
 */
package unnamed;

/**
 * Receives one event.
 */
public interface EventTarget {
    void onEvent(Object event);
}
