/*
 * Reads and adjusts layout constraints packed in a long. part extracts one 16-bit field, offset
 * shifts all four bounds, and the constrain methods clamp a size between one axis's minimum and
 * maximum.
 */
package unnamed;

/**
 * Constraints packed in a long as four 16-bit fields, low to high: min width, max width, min
 * height, max height; 0xFFFF is unbounded.
 */
public final class ConstraintMath {
    private static final int INFINITY = 0xFFFF;

    private ConstraintMath() {
    }

    private static int part(long constraints, int index) {
        // index 0..3 selects the field; the mask keeps 16 bits, so each field holds 0..65535.
        return (int) (constraints >>> (index * 16)) & INFINITY;
    }

    private static int grow(int max, int by) {
        // Adding an amount to 0xFFFF would turn it into a finite bound, so an unbounded maximum is
        // returned unchanged; finite maxima are floored at 0.
        return max == INFINITY ? max : Math.max(0, max + by);
    }

    // Both bounds move by the amounts, not below 0; an unbounded maximum stays unbounded.
    public static long offset(long constraints, int horizontal, int vertical) {
        // Example: min width 10, max width 20 and horizontal -15 give min width max(0, -5) = 0 and
        // max width max(0, 5) = 5.
        return Math.max(0, part(constraints, 0) + horizontal) | (long) grow(part(constraints, 1), horizontal) << 16
                | (long) Math.max(0, part(constraints, 2) + vertical) << 32 | (long) grow(part(constraints, 3), vertical) << 48;
    }

    public static int constrainWidth(int width, long constraints) {
        return Helpers.clampInt(width, part(constraints, 0), part(constraints, 1));
    }

    public static int constrainHeight(int height, long constraints) {
        return Helpers.clampInt(height, part(constraints, 2), part(constraints, 3));
    }
}
