package unnamed;

/**
 * Small shared helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
