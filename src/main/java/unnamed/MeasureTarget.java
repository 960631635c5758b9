/*
 * A measurable child: packed constraints go in and a placed item comes out.
 */
package unnamed;

/**
 * A child that the host hands in to be measured.
 */
public interface MeasureTarget {
    PlacedItem measure(long constraints);
}
