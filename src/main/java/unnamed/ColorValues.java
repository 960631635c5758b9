/*
 * Compares packed colours and formats them as hex; two colours are the same only when every bit
 * matches, including the colour space index.
 */
package unnamed;

/**
 * Packed colours (see ColorPacking): equality and text.
 */
public final class ColorValues {
    private ColorValues() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }

    public static String format(long color) {
        return "Color(0x" + Long.toHexString(color).toUpperCase() + ')';
    }
}
