/*
 * A position in the group table: a group index plus an optional slot offset within that group.
 */
package unnamed;

/**
 * A group's index, and the slot in it; slot is null for the group itself or its node.
 */
public final class GroupPosition {
    public final int group;
    public final Integer slot;

    public GroupPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
