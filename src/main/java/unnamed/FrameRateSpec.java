/*
 * A frame rate target with its allowed range. range() builds a new android.util.Range on each
 * call, which throws IllegalArgumentException if lower exceeds upper.
 */
package unnamed;

import android.util.Range;

/**
 * A target frame rate (fps, -1 when unset) within a range of lower to upper frames a second.
 */
public final class FrameRateSpec {
    public final int fps;
    public final int lower;
    public final int upper;

    public FrameRateSpec(int fps, int lower, int upper) {
        this.fps = fps;
        this.lower = lower;
        this.upper = upper;
    }

    public Range<Integer> range() {
        return new Range<>(this.lower, this.upper);
    }
}
