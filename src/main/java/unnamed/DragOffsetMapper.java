/*
 * A one-argument function that takes a handle kind and either maps a fixed start offset through
 * that handle's transform or computes how far the end handle's anchor moved. The variant set at
 * construction picks the path: 0 goes to mapHandleOffset, and any other value goes to handleDelta.
 * Both read transforms and anchors from the shared DragSelectionNode at call time, so each result
 * follows the node's state at that moment rather than at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DragOffsetMapper extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 selects offset mapping; every other value selects delta computation.
     */
    public final int variant;
    public final DragSelectionNode node;
    public final long startOffset;

    public DragOffsetMapper(DragSelectionNode selectionNode, long offset, int kind) {
        super(1);
        this.variant = kind;
        this.node = selectionNode;
        this.startOffset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                HandleKind handle = (HandleKind) obj;
                return mapHandleOffset(this.node, this.startOffset, handle);
            default:
                HandleKind handle2 = (HandleKind) obj;
                return handleDelta(this.node, this.startOffset, handle2);
        }
    }

    // Passes the start offset through the transform of the matching handle; the middle handle keeps it unchanged.
    private static PackedOffset mapHandleOffset(DragSelectionNode selectionNode, long startOffset, HandleKind selectionHandle) {
        // Ordinal 0 uses the start handle's transform, 1 keeps the offset, and 2 uses the end
        // handle's transform; any other ordinal reports a missing branch and returns null.
        int ordinal = selectionHandle.ordinal();
        long offset = startOffset;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Failures.noWhenBranch();
                    return null;
                }
                OffsetTransform transform = selectionNode.endHandle.state.transform;
                // A missing transform or mapper leaves the offset unmapped instead of failing.
                if (transform != null) {
                    Function1 mapper = transform.mapper;
                    if (mapper != null) {
                        // The mapper works on the PackedOffset wrapper, so the raw long is wrapped
                        // for the call and unwrapped from the result.
                        offset = ((PackedOffset) mapper.invoke(new PackedOffset(offset))).value;
                    }
                }
            }
        } else {
            OffsetTransform transform = selectionNode.startHandle.state.transform;
            if (transform != null) {
                Function1 mapper = transform.mapper;
                if (mapper != null) {
                    offset = ((PackedOffset) mapper.invoke(new PackedOffset(offset))).value;
                }
            }
        }
        return new PackedOffset(offset);
    }

    // Difference between the previous and the current anchor position of the end handle.
    private static PackedDelta handleDelta(DragSelectionNode selectionNode, long startOffset, HandleKind selectionHandle) {
        long delta;
        // The delta is 0 unless both anchors exist and differ; an unchanged anchor gives 0 without
        // touching any transform.
        if (selectionNode.currentAnchor != null && selectionNode.previousAnchor() != null && !Checks.areEqual(selectionNode.currentAnchor, selectionNode.previousAnchor())) {
            int ordinal = selectionHandle.ordinal();
            // Only the end handle (ordinal 2) can produce a nonzero delta.
            if (ordinal == 0 || ordinal == 1) {
                delta = 0L;
            } else if (ordinal != 2) {
                Failures.noWhenBranch();
                return null;
            } else {
                OffsetTransform transform = selectionNode.endHandle.state.transform;
                if (transform != null) {
                    long rawStartOffset = startOffset;
                    // Both anchors are resolved against the same start offset and mapped handle
                    // offset, always left-to-right, so the difference reflects only the change of
                    // anchor.
                    long rawStartHandleOffset = ((PackedOffset) transform.mapper.invoke(new PackedOffset(rawStartOffset))).value;
                    Anchor previous = selectionNode.previousAnchor();
                    long previousPosition = previous.resolve(rawStartOffset, rawStartHandleOffset, Direction.Ltr);
                    Anchor current = selectionNode.currentAnchor;
                    delta = PackedDelta.between(previousPosition, current.resolve(rawStartOffset, rawStartHandleOffset, Direction.Ltr));
                } else {
                    delta = 0L;
                }
            }
        } else {
            delta = 0L;
        }
        return new PackedDelta(delta);
    }
}
