/*
 * Converts dp to whole pixels by a density factor.
 */
package unnamed;

/**
 * Pixels per dp.
 */
public class PixelDensity {
    public final float density;

    public PixelDensity(float density) {
        this.density = density;
    }

    public int toPixels(float dp) {
        // Rounds half up: 1.25 dp at density 2 is 2.5, which gives 3 px.
        return Math.round(dp * this.density);
    }
}
