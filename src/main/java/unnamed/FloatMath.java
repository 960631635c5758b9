package unnamed;

/**
 * Float maths.
 */
public final class FloatMath {
    private FloatMath() {
    }

    public static float cbrt(float value) {
        return (float) Math.cbrt(value);
    }
}
