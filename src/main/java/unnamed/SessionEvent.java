/*
 * Two values that mark a camera session starting or stopping.
 */
package unnamed;

/**
 * A change in a camera session's state.
 */
public enum SessionEvent {
    STARTED,
    STOPPED
}
