/*
 * Holds four padding values, one per side, and returns each through a getter. The start and end
 * getters take the layout direction as an argument.
 */
package unnamed;

/**
 * Padding in dp on each side; start and end follow the layout direction.
 */
public final class PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingSpec(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public float start(Direction direction) {
        return this.start;
    }

    public float top() {
        return this.top;
    }

    public float end(Direction direction) {
        return this.end;
    }

    public float bottom() {
        return this.bottom;
    }
}
