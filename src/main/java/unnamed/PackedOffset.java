/*
 * Wraps a long holding two packed ints and offers no operations on it.
 */
package unnamed;

/**
 * Two ints packed in a long, first high and second low.
 */
public final class PackedOffset {
    public final long value;

    public PackedOffset(long value) {
        this.value = value;
    }
}
