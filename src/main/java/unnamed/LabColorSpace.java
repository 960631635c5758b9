/*
 * A color space with one component in [0, 1] and two in [-0.5, 0.5], converted through two 3x3
 * tables with a cube-root step between them. convertAndPack multiplies by forwardMatrix, takes
 * cube roots, multiplies by inverseMatrix and packs the result. toPackedLab and convertComponent
 * run the reverse: clamp, multiply by inverseInverse, cube, then multiply by forwardInverse. The
 * inverse tables are computed once in the static block.
 */
package unnamed;

public final class LabColorSpace extends BaseColorSpace {
    public static final float[] forwardInverse;
    /**
     * A constant table multiplied by a chromatic adaptation between two white points.
     */
    public static final float[] forwardMatrix = ColorMath.multiply(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, ColorMath.chromaticAdaptation(Adaptation.standard.matrix, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    public static final float[] inverseInverse;
    public static final float[] inverseMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};

    public LabColorSpace(String name, long id, int index) {
        super(name, id, index);
    }

    static {
        // The field initializers above come earlier in the source, so both constant tables are set
        // before this block inverts them.
        float[] forward = forwardMatrix;
        forwardInverse = ColorMath.inverse(forward);
        inverseInverse = ColorMath.inverse(inverseMatrix);
    }

    @Override
    public float getMinValue(int index) {
        // Index 0 spans 0 to 1, and every other index spans -0.5 to 0.5, the same ranges the
        // conversions clamp to.
        return index == 0 ? 0.0f : -0.5f;
    }

    @Override
    public float getMaxValue(int index) {
        return index == 0 ? 1.0f : 0.5f;
    }

    @Override
    public long toPackedLab(float L, float a, float b) {
        // Inputs are clamped first; for example, L = 1.2 becomes 1 and a = -0.7 becomes -0.5.
        float L2 = L < 0.0f ? 0.0f : L > 1.0f ? 1.0f : L;
        float a2 = a < -0.5f ? -0.5f : a > 0.5f ? 0.5f : a;
        float b2 = b < -0.5f ? -0.5f : b > 0.5f ? 0.5f : b;
        float[] inverse = inverseInverse;
        // Tables are read column-major: output row i uses elements i, i+3 and i+6.
        float fx = (inverse[0] * L2) + (inverse[3] * a2) + (inverse[6] * b2);
        float fy = (inverse[1] * L2) + (inverse[4] * a2) + (inverse[7] * b2);
        float fz = (inverse[2] * L2) + (inverse[5] * a2) + (inverse[8] * b2);
        // Cubing reverses the cube root taken in convertAndPack.
        float fx3 = fx * fx * fx;
        float fy3 = fy * fy * fy;
        float fz3 = fz * fz * fz;
        float[] forward = forwardInverse;
        float x = (forward[0] * fx3) + (forward[3] * fy3) + (forward[6] * fz3);
        float y = (forward[1] * fx3) + (forward[4] * fy3) + (forward[7] * fz3);
        // x fills the high 32 bits and y the low 32 bits as raw float bits; masking y with
        // 0xFFFFFFFF keeps sign extension from overwriting x.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    @Override
    public float convertComponent(float L, float a, float b) {
        float L2 = L < 0.0f ? 0.0f : L > 1.0f ? 1.0f : L;
        float a2 = a < -0.5f ? -0.5f : a > 0.5f ? 0.5f : a;
        float b2 = b < -0.5f ? -0.5f : b > 0.5f ? 0.5f : b;
        float[] inverse = inverseInverse;
        float fx = (inverse[0] * L2) + (inverse[3] * a2) + (inverse[6] * b2);
        float fy = (inverse[1] * L2) + (inverse[4] * a2) + (inverse[7] * b2);
        float fz = (inverse[2] * L2) + (inverse[5] * a2) + (inverse[8] * b2);
        float fx3 = fx * fx * fx;
        float fy3 = fy * fy * fy;
        float fz3 = fz * fz * fz;
        float[] forward = forwardInverse;
        // The same steps as toPackedLab, but only the third output component is computed and
        // returned.
        return (forward[2] * fx3) + (forward[5] * fy3) + (forward[8] * fz3);
    }

    @Override
    public long convertAndPack(float r, float g, float b, float a, BaseColorSpace colorSpace) {
        float[] forward = forwardMatrix;
        float rx = (forward[0] * r) + (forward[3] * g) + (forward[6] * b);
        float gx = (forward[1] * r) + (forward[4] * g) + (forward[7] * b);
        float bx = (forward[2] * r) + (forward[5] * g) + (forward[8] * b);
        // Math.cbrt keeps the sign, so a negative intermediate gives a negative root instead of
        // NaN.
        float r2 = (float) Math.cbrt(rx);
        float g2 = (float) Math.cbrt(gx);
        float b2 = (float) Math.cbrt(bx);
        float[] inverse = inverseMatrix;
        // This path does not clamp; the three results go with alpha to ColorPacking.pack for the
        // given color space.
        return ColorPacking.pack((inverse[0] * r2) + (inverse[3] * g2) + (inverse[6] * b2), (inverse[1] * r2) + (inverse[4] * g2) + (inverse[7] * b2), (inverse[2] * r2) + (inverse[5] * g2) + (inverse[8] * b2), a, colorSpace);
    }
}
