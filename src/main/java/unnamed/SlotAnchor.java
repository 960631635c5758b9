/*
 * Holds a slot-table location that can be updated.
 */
package unnamed;

/**
 * Marks a position in a slot table.
 */
public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
