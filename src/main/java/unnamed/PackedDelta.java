/*
 * Computes differences between packed int pairs.
 */
package unnamed;

/**
 * A move by two ints packed in a long, x high and y low.
 */
public final class PackedDelta {
    public final long value;

    public PackedDelta(long value) {
        this.value = value;
    }

    // first minus second, each half on its own.
    public static long between(long first, long second) {
        // For example, first (5, 2) minus second (3, 7) gives (2, -5). One subtraction on the
        // whole long would borrow from the high half and give x 1.
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32 | ((int) first - (int) second) & 0xffffffffL;
    }
}
