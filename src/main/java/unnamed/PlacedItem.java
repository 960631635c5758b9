/*
 * Holds a child's fixed size and its mutable position.
 */
package unnamed;

/**
 * A measured child and, once placed, its position in its parent.
 */
public final class PlacedItem {
    public final int width;
    public final int height;
    /**
     * x and y are written by PlaceAction during placement.
     */
    public int x;
    public int y;

    public PlacedItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
