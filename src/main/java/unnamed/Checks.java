package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality and lateinit checks.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws UninitializedPropertyAccessException for the lateinit property.
     */
    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Change flags for a re-run call: bit 0 and each parameter's 3-bit field from bit 1 stay,
     * except that a parameter marked different (0b10) is passed on as same (0b01).
     */
    public static int updateFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        // Example: flags 4 is parameter 0 marked 0b010; low is 0 and high is 4, so the field is
        // cleared and high >> 1 sets 0b001, giving 2. Fields already 0b001 or 0b011 come back
        // unchanged.
        return flags & ~(low | high) | low | high >> 1 | low << 1 & high;
    }
}
