package unnamed;

/**
 * A colour in a long: three half-float components, 10-bit alpha and the space's index in 6 bits.
 */
public final class ColorPacking {
    private ColorPacking() {
    }

    public static long pack(float v0, float v1, float v2, float alpha, BaseColorSpace colorSpace) {
        int a = (int) (Helpers.clampFloat(alpha, 0.0f, 1.0f) * 1023.0f + 0.5f);
        return (long) half(v0) << 48 | (long) half(v1) << 32 | (long) half(v2) << 16 | a << 6 | colorSpace.index & 0x3f;
    }

    // Rounds toward zero; too small gives a signed zero, too large infinity.
    private static int half(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = bits >>> 16 & 0x8000;
        int exponent = (bits >>> 23 & 0xff) - 112;
        if (exponent <= 0) {
            return sign;
        }
        return exponent >= 31 ? sign | 0x7c00 : sign | exponent << 10 | bits >>> 13 & 0x3ff;
    }
}
