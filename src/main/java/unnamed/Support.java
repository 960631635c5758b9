/*
 * Rounds each float half of a packed offset to the nearest int and keeps the same packing.
 */
package unnamed;

/**
 * Rounding helpers.
 */
public final class Support {
    private Support() {
    }

    /**
     * Rounds a packed float offset (x high, y low) to a packed int offset.
     */
    public static long roundOffset(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        // The mask stops a negative y, such as -3, from sign-extending over x's high half.
        return (long) x << 32 | y & 0xffffffffL;
    }
}
