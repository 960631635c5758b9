/*
 * Tracks the start and end selection handles during a drag and the anchor in use. previousAnchor
 * reads the anchor from whichever handle's state currently has a transform, preferring the end
 * handle. currentAnchor is only stored here and is not read by previousAnchor.
 */
package unnamed;

/**
 * The selection handles being dragged and the anchor that currently places the end handle.
 */
public final class DragSelectionNode {
    public final SelectionHandle startHandle;
    public final SelectionHandle endHandle;
    public Anchor currentAnchor;

    public DragSelectionNode(SelectionHandle startHandle, SelectionHandle endHandle) {
        this.startHandle = startHandle;
        this.endHandle = endHandle;
    }

    // The anchor that the end handle's transform asks for, else the start handle's.
    public Anchor previousAnchor() {
        OffsetTransform transform = this.endHandle.state.transform;
        if (transform == null) {
            transform = this.startHandle.state.transform;
        }
        // The result is null when neither handle has a transform.
        return transform == null ? null : transform.anchor;
    }
}
