/*
 * Interface for shapes that compute an outline from a packed size.
 */
package unnamed;

/**
 * A shape that gives its outline for a packed float size (width high, height low).
 */
public interface OutlineShape {
    Object createOutline(long size, Direction layoutDirection, PixelDensity density);
}
