/*
 * Holds a spring's three parameters and builds a spring with an optional default.
 */
package unnamed;

/**
 * A spring: damping ratio, stiffness and the distance under which it counts as settled.
 */
public final class Specs {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public Specs(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    // Bit 0 of defaults gives the damping ratio its default, 1 (no bounce).
    public static Specs spring(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        // Other bits are ignored. spring(0.5, 200, 1, 1) gives a damping ratio of 1, while
        // defaults 0 keeps 0.5.
        return new Specs((defaults & 1) != 0 ? 1.0f : dampingRatio, stiffness, visibilityThreshold);
    }
}
