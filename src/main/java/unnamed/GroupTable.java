package unnamed;

/**
 * Groups, laid out as GroupLayout says, and the slots that hold their nodes and data; readers
 * counts the readers still open.
 */
public final class GroupTable {
    /**
     * Holds the group array and slot array of a table, with their used sizes, and hands out
     * readers over them.
     */
    public final int[] groups;
    public final int groupsSize;
    public final Object[] slots;
    public final int slotsSize;
    public int readers;

    public GroupTable(int[] groups, int groupsSize, Object[] slots, int slotsSize) {
        this.groups = groups;
        this.groupsSize = groupsSize;
        this.slots = slots;
        this.slotsSize = slotsSize;
    }

    /**
     * Raises readers before making the reader, so the count already includes the reader being
     * returned.
     */
    public GroupReader openReader() {
        this.readers++;
        return new GroupReader(this);
    }
}
