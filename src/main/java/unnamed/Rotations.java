/*
 * Converts surface rotation codes to degrees.
 */
package unnamed;

/**
 * Surface rotation constants (0 to 3) in degrees.
 */
public final class Rotations {
    private Rotations() {
    }

    public static int toDegrees(int rotation) {
        // Only 0 to 3 are accepted: 3 gives 270, and 4 throws.
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        return rotation * 90;
    }
}
