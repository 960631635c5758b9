/*
 * A mutable holder for the transform applied while a handle is dragged; null means no transform.
 */
package unnamed;

/**
 * A handle's drag state: the transform that moves it, or null.
 */
public final class HandleDragState {
    public OffsetTransform transform;

    public HandleDragState(OffsetTransform transform) {
        this.transform = transform;
    }
}
