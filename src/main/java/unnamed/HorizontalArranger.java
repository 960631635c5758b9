/*
 * A row placement strategy that writes each child's position into the caller's outPositions array.
 */
package unnamed;

/**
 * Places children along a row, in the given layout direction.
 */
public interface HorizontalArranger {
    float getSpacing();

    void arrange(PixelDensity density, int totalSize, int[] sizes, Direction direction, int[] outPositions);
}
