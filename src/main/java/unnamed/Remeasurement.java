/*
 * Single-method hook for forcing an immediate remeasure.
 */
package unnamed;

/**
 * Lets a state ask the host to measure its layout again at once.
 */
public interface Remeasurement {
    void forceRemeasure();
}
