/*
 * Lists a group and then its ancestors by following parent links in the reader's group table.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds the trace from a group out to its root.
 */
public final class TraceBuilder {
    private TraceBuilder() {
    }

    /**
     * The group with the slot, then each enclosing group, innermost first.
     */
    public static ArrayList buildTrace(GroupReader reader, int group, Integer slot) {
        ArrayList<GroupPosition> trace = new ArrayList<>();
        // Only the starting group carries the slot; every ancestor entry gets null.
        trace.add(new GroupPosition(group, slot));
        // A negative parent index ends the walk; for example, parents 5 to 2 to 0 to -1 yield
        // positions 5, 2 and 0.
        for (int parent = GroupLayout.parent(reader.groups, group); parent >= 0; parent = GroupLayout.parent(reader.groups, parent)) {
            trace.add(new GroupPosition(parent, null));
        }
        return trace;
    }
}
