/*
 * Describes one composition: its group table and label, plus, for a sub-composition, its parent
 * and the parent group that hosts it. parentTrace climbs the parent chain and builds each level's
 * trace with a reader on that parent's table.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A composition's slot table and label; a sub-composition also knows the parent's group that
 * hosts it.
 */
public final class CompositionState {
    public final GroupTable slotTable;
    public final Object traceLabel;
    public final CompositionState parent;
    public final int parentGroup;

    public CompositionState(GroupTable slotTable, Object traceLabel, CompositionState parent, int parentGroup) {
        this.slotTable = slotTable;
        this.traceLabel = traceLabel;
        this.parent = parent;
        this.parentGroup = parentGroup;
    }

    /**
     * The trace from the hosting group out through every parent composition; empty for a root.
     */
    public List parentTrace() {
        if (this.parent == null) {
            return CollectionsKt.emptyList();
        }
        // The reader is opened on the parent's table because parentGroup indexes the parent's
        // groups; the finally block closes it even if buildTrace throws.
        GroupReader reader = this.parent.slotTable.openReader();
        try {
            // The hosting group's trace comes first, followed by the traces of the outer
            // compositions, so the list runs from the innermost level out to the root.
            return CollectionsKt.plus(TraceBuilder.buildTrace(reader, this.parentGroup, null), this.parent.parentTrace());
        } finally {
            reader.close();
        }
    }
}
