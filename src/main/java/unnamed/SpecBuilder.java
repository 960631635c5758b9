/*
 * Collects stream specs and folds their frame rates into one combined spec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges the streams of one session into a single spec.
 */
public final class SpecBuilder {
    public final List<StreamSpec> specs = new ArrayList<>();

    public void add(StreamSpec spec) {
        this.specs.add(spec);
    }

    public boolean isValid() {
        // No specs means the builder is invalid, though build still returns a spec.
        return !this.specs.isEmpty();
    }

    // The widest frame rate range and the highest fps of the streams that set one; with none set,
    // fps -1 over the unset range 0..0.
    public StreamSpec build() {
        FrameRateSpec merged = null;
        for (StreamSpec spec : this.specs) {
            FrameRateSpec rate = spec.frameRate;
            if (rate != null) {
                // For example, (fps 30, 15..30) and (fps 60, 30..60) merge to fps 60 over 15..60.
                // Specs with no frame rate are skipped.
                merged = merged == null ? rate : new FrameRateSpec(Math.max(merged.fps, rate.fps), Math.min(merged.lower, rate.lower), Math.max(merged.upper, rate.upper));
            }
        }
        if (merged == null) {
            merged = new FrameRateSpec(-1, (Integer) IntRanges.ZERO_RANGE.getLower(), (Integer) IntRanges.ZERO_RANGE.getUpper());
        }
        // The config is always the default one; only the frame rate comes from the streams.
        return new StreamSpec(StreamDefaults.CONFIG, merged);
    }
}
