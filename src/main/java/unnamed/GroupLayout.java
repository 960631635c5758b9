/*
 * Reads a group's fields from the flat int array, where group g's fields start at index g * 5; for
 * example, group 3's parent is at index 17 and its data start is at index 19.
 */
package unnamed;

/**
 * Each group takes 5 ints: key, flags (bit 0: it has a node), parent (-1 for a root), size and
 * the index of its first data slot.
 */
public final class GroupLayout {
    private GroupLayout() {
    }

    public static boolean isNode(int[] groups, int group) {
        return (groups[group * 5 + 1] & 1) != 0;
    }

    public static int parent(int[] groups, int group) {
        return groups[group * 5 + 2];
    }

    public static int dataStart(int[] groups, int group) {
        return groups[group * 5 + 4];
    }

    /**
     * A group's slots follow its node, if it has one.
     */
    public static int slotStart(int[] groups, int group) {
        // Example: a data start of 8 gives a slot start of 9 for a node group and 8 otherwise.
        return dataStart(groups, group) + (isNode(groups, group) ? 1 : 0);
    }
}
