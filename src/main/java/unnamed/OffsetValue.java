/*
 * Wraps a packed long so that a position can travel as an object.
 */
package unnamed;

/**
 * A position of two floats packed in a long, x high and y low.
 */
public final class OffsetValue {
    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }
}
