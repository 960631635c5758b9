/*
 * Animations rewrites both fields every frame and zeroes velocity once settled.
 */
package unnamed;

/**
 * A float that Animations moves, with its velocity in units a second.
 */
public final class AnimatedFloat {
    public float value;
    public float velocity;

    public AnimatedFloat(float value) {
        this.value = value;
    }
}
