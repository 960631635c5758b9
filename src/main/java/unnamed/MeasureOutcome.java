/*
 * The result of one measure: a size, alignment lines and a placement block. placeChildren runs
 * that block with this outcome as its scope.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A measured size and the block that places the children; it is also the placement scope.
 */
public final class MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placement;
    public final Direction layoutDirection;

    public MeasureOutcome(int width, int height, Map alignmentLines, Function1 placement, Direction layoutDirection) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
        this.layoutDirection = layoutDirection;
    }

    public void placeChildren() {
        // The outcome itself is the argument, so placement code reads width, height and
        // layoutDirection from it; each call places the children again.
        this.placement.invoke(this);
    }
}
