/*
 * Does 3x3 matrix arithmetic on float[9] arrays in column-major order to build a chromatic
 * adaptation transform. chromaticAdaptation scales each row of the matrix by the ratio of the
 * destination white to the source white in the matrix's output space. It then premultiplies the
 * result by the matrix's inverse, using both multiply and inverse.
 */
package unnamed;

/**
 * 3x3 matrices stored column by column.
 */
public final class ColorMath {
    private ColorMath() {
    }

    public static float[] multiply(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        for (int i = 0; i < 9; i++) {
            // For index i, row is i % 3 and col is the start of column i / 3; for example, i = 7
            // gives row 1 and col 6, so r[i] is lhs's row 1 dotted with rhs's third column.
            int row = i % 3;
            int col = i - row;
            r[i] = lhs[row] * rhs[col] + lhs[3 + row] * rhs[col + 1] + lhs[6 + row] * rhs[col + 2];
        }
        return r;
    }

    public static float[] inverse(float[] m) {
        // Names the column-major entries as the row-major letters a to i, so the cofactor formulas
        // read in the usual way.
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h, B = f * g - d * i, C = d * h - e * g;
        // Expands the determinant along the first row; a singular matrix gives det 0, and the
        // float divisions then yield infinities or NaN.
        float det = a * A + b * B + c * C;
        return new float[]{A / det, B / det, C / det, (c * h - b * i) / det, (a * i - c * g) / det,
                (b * g - a * h) / det, (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det};
    }

    // Von Kries adaptation in the cone space of matrix, from one white point to the other.
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        float[] scaled = new float[9];
        for (int i = 0; i < 9; i++) {
            int row = i % 3;
            // src and dst are this row of the matrix dotted with each white point, and every entry
            // of the row is scaled by dst / src.
            float src = matrix[row] * srcWhite[0] + matrix[3 + row] * srcWhite[1] + matrix[6 + row] * srcWhite[2];
            float dst = matrix[row] * dstWhite[0] + matrix[3 + row] * dstWhite[1] + matrix[6 + row] * dstWhite[2];
            scaled[i] = matrix[i] * dst / src;
        }
        return multiply(inverse(matrix), scaled);
    }
}
