package unnamed;

import java.util.Map;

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
        return toPixels(dp);
    }

    public MeasureOutcome layout(int width, int height, Map alignmentLines, Callback placement) {
        return new MeasureOutcome(width, height, alignmentLines, placement, this.layoutDirection);
    }
}
