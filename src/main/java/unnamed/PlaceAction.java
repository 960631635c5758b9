/*
 * Places a measured child by writing its x and y when invoked with the parent's measure result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Placement blocks by kind; kind 1 places a child at (x, y) from the start, mirrored for Rtl.
 */
public final class PlaceAction extends Lambda<Object> implements Function1<Object, Object> {
    public final PlacedItem placeable;
    public final int x;
    public final int y;
    public final int kind;

    public PlaceAction(PlacedItem placeable, int x, int y, int kind) {
        super(1);
        this.placeable = placeable;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope must be a MeasureOutcome, or the cast throws.
        MeasureOutcome parent = (MeasureOutcome) scope;
        // In Rtl, x counts from the right edge. For example, a parent 100 wide, a child 30 wide
        // and x 10 give 60.
        this.placeable.x = parent.layoutDirection == Direction.Rtl ? parent.width - this.placeable.width - this.x : this.x;
        this.placeable.y = this.y;
        return Unit.INSTANCE;
    }
}
