/*
 * arrangeLtr returns nothing, so its results go into the caller-supplied outPositions array.
 */
package unnamed;

/**
 * Places children down a column.
 */
public interface VerticalArranger {
    float getSpacing();

    void arrangeLtr(int totalSize, PixelDensity density, int[] sizes, int[] outPositions);
}
