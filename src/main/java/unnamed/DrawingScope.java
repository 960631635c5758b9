/*
 * Bundles what one draw needs: density through PixelDensity, the layout direction, and the
 * DrawContext whose packed size gives the surface bounds. All three are fixed at construction.
 */
package unnamed;

/**
 * The renderer's scope of a draw: density, layout direction and what is drawn on.
 */
public final class DrawingScope extends PixelDensity {
    public final DrawContext drawContext;
    public final Direction layoutDirection;

    public DrawingScope(float density, Direction layoutDirection, DrawContext drawContext) {
        super(density);
        this.layoutDirection = layoutDirection;
        this.drawContext = drawContext;
    }

    public Direction getLayoutDirection() {
        return this.layoutDirection;
    }
}
