/*
 * Wraps a packed width and height and compares two sizes.
 */
package unnamed;

/**
 * A size of two ints packed in a long, width high and height low.
 */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static boolean sameSize(long first, long second) {
        // Both halves must match, so (4, 3) and (3, 4) differ.
        return first == second;
    }
}
