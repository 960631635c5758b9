package unnamed;

import kotlin.Unit;

/**
 * Holds an animated value and the mode it runs in.
 */
public final class AnimationHost {
    public final AnimatedFloat animatable;
    public ApplyMode mode;

    public AnimationHost(AnimatedFloat animatable) {
        this.animatable = animatable;
    }

    // The continuation is typed Object, so that Kotlin callers can pass their own by hand.
    public Object applyMode(ApplyMode mode, Object continuation) {
        // Records the mode and returns Unit at once, so callers never see it suspend.
        this.mode = mode;
        return Unit.INSTANCE;
    }
}
