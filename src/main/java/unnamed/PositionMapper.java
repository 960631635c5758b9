/*
 * Maps node coordinates to a packed float position.
 */
package unnamed;

/**
 * Gives a position (packed floats, x high, y low) for a node's coordinates.
 */
public interface PositionMapper {
    long mapPosition(NodeCoordinates coordinates);
}
