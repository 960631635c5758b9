/*
 * Static helpers for colours packed into longs.
 */
package unnamed;

/**
 * A packed colour's hash step and text.
 */
public final class LongFormat {
    private LongFormat() {
    }

    public static int mixLong(long value, int hash, int multiplier) {
        // Long.hashCode folds the high and low words together by XOR before the step, so the value
        // 1L << 32 hashes to 1.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void appendThen(long color, StringBuilder sb, String next) {
        sb.append(ColorValues.format(color)).append(next);
    }
}
