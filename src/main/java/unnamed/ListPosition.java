/*
 * A mutable scroll position held in two IntState boxes, plus the key of the first visible item.
 */
package unnamed;

/**
 * A list's scroll position: the first visible item's index and its offset, and that item's key.
 */
public final class ListPosition {
    public final IntState index = new IntState();
    public final IntState offset = new IntState();
    public Object lastKey;

    /**
     * Sets both boxes and leaves lastKey unchanged.
     */
    public void update(int index, int offset) {
        this.index.value = index;
        this.offset.value = offset;
    }
}
