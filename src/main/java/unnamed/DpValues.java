/*
 * Compares and formats dp values with Float.compare semantics, so NaN equals NaN and 0.0 differs
 * from -0.0; NaN prints as Dp.Unspecified.
 */
package unnamed;

/**
 * Comparing and printing dp values.
 */
public final class DpValues {
    private DpValues() {
    }

    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
