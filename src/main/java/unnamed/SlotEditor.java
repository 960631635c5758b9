/*
 * Tracks a current position and resolves anchors to indexes.
 */
package unnamed;

/**
 * Edits a slot table at its current position.
 */
public final class SlotEditor {
    public int position;

    public void moveTo(int index) {
        this.position = index;
    }

    public int indexOf(SlotAnchor anchor) {
        // Returns the stored location as is.
        return anchor.location;
    }
}
