/*
 * A measure scope that adds a layout direction to PixelDensity. It converts dp to pixels and wraps
 * a finished measure in a MeasureOutcome.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The host's measure scope: density, layout direction and the result of a measure.
 */
public final class MeasureContext extends PixelDensity {
    public final Direction layoutDirection;

    public MeasureContext(float density, Direction layoutDirection) {
        super(density);
        this.layoutDirection = layoutDirection;
    }

    public Direction getLayoutDirection() {
        return this.layoutDirection;
    }

    public int roundToPx(float dp) {
        // Delegates to toPixels, so the rounding follows PixelDensity.
        return toPixels(dp);
    }

    public MeasureOutcome layout(int width, int height, Map alignmentLines, Function1 placement) {
        // The outcome copies this scope's layout direction, so placement runs in the same
        // direction as the measure.
        return new MeasureOutcome(width, height, alignmentLines, placement, this.layoutDirection);
    }
}
