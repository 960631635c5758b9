/*
 * A layout node that measures its child with the padding taken off the constraints. It reports a
 * size equal to the child plus the padding, clamped to the original constraints, and places the
 * child at the start and top padding.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class PaddingMeasure extends LayoutNodeBase implements MeasuringNode {
    public PaddingSpec paddingValues;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasureTarget measurable, long constraints) {
        float start = this.paddingValues.start(scope.getLayoutDirection());
        float top = this.paddingValues.top();
        float end = this.paddingValues.end(scope.getLayoutDirection());
        float bottom = this.paddingValues.bottom();
        // Bitwise AND of four 0/1 flags: one negative side makes the result 0 and triggers the
        // failure.
        if (((DpValues.compare(start, 0.0f) >= 0 ? 1 : 0) & (DpValues.compare(top, 0.0f) >= 0 ? 1 : 0) & (DpValues.compare(end, 0.0f) >= 0 ? 1 : 0) & (DpValues.compare(bottom, 0.0f) >= 0 ? 1 : 0)) == 0) {
            Validation.fail("Padding must be non-negative");
        }
        int startPx = scope.roundToPx(start);
        // Each side is rounded to pixels separately, and the sums set the offsets.
        int horizontal = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        final PlacedItem placeable = measurable.measure(ConstraintMath.offset(constraints, -horizontal, -vertical));
        final int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
        final int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);
        return scope.layout(width, height, MapsKt.emptyMap(), new PlaceAction(placeable, startPx, topPx, 1));
    }
}
