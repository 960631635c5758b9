/*
 * Packs two ints into one long; two ranges are equal exactly when their packed longs are equal.
 */
package unnamed;

/**
 * Text ranges packed in a long: start in the high 32 bits, end in the low 32 bits.
 */
public final class TextRanges {
    private TextRanges() {
    }

    public static long range(int start, int end) {
        // The mask stops a negative end from sign-extending over start.
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static boolean sameRange(long first, long second) {
        return first == second;
    }
}
