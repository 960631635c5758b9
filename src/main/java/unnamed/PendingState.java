/*
 * Exposes whether a state is active, along with its bounds, which may be missing.
 */
package unnamed;

/**
 * A state that is either active or new, with bounds that may be missing.
 */
public interface PendingState {
    boolean isActive();

    AbstractState getBounds();
}
