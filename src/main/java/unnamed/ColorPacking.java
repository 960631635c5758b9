/*
 * Packs a colour into one long: half-float components in bits 63-48, 47-32 and 31-16, alpha
 * quantised to 0..1023 in bits 15-6, and the colour space index in bits 5-0.
 */
package unnamed;

import android.util.Half;

/**
 * A colour in a long: three half-float components, 10-bit alpha and the space's index in 6 bits.
 */
public final class ColorPacking {
    private ColorPacking() {
    }

    public static long pack(float v0, float v1, float v2, float alpha, BaseColorSpace colorSpace) {
        // Alpha is clamped, then rounded to the nearest step; for example, 0.5 gives 0.5 * 1023 +
        // 0.5 = 512.
        int a = (int) (Helpers.clampFloat(alpha, 0.0f, 1.0f) * 1023.0f + 0.5f);
        // a is at most 1023, so a << 6 fits below bit 16, and the index is masked to 6 bits, so no
        // field spills into its neighbour.
        return (long) half(v0) << 48 | (long) half(v1) << 32 | (long) half(v2) << 16 | a << 6 | colorSpace.index & 0x3f;
    }

    // The platform's half-float bits, without sign extension.
    private static int half(float value) {
        return Half.toHalf(value) & 0xffff;
    }
}
