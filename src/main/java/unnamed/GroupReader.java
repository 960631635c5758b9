/*
 * Reads a group table's nodes and slots through GroupLayout's offsets. When opened, it copies the
 * table's groups array reference and its group and slot counts. close decrements the table's
 * readers count, so each reader should be closed exactly once.
 */
package unnamed;

/**
 * Reads a group table's nodes and slots until it is closed.
 */
public final class GroupReader {
    public final GroupTable table;
    public final int[] groups;
    public final int groupCount;
    public final int slotsEnd;

    public GroupReader(GroupTable table) {
        this.table = table;
        this.groups = table.groups;
        this.groupCount = table.groupsSize;
        this.slotsEnd = table.slotsSize;
    }

    public boolean isNode(int group) {
        return GroupLayout.isNode(this.groups, group);
    }

    /**
     * A node group keeps its node in its first data slot.
     */
    public Object node(int group) {
        // For a node group, the node sits at the data start itself, one place before slot 0.
        return this.table.slots[GroupLayout.dataStart(this.groups, group)];
    }

    public Object slotAt(int group, int slot) {
        // slot counts from the group's first slot; for example, slot 1 of a node group with data
        // start 4 reads slots[6].
        return this.table.slots[GroupLayout.slotStart(this.groups, group) + slot];
    }

    public void close() {
        this.table.readers--;
    }
}
