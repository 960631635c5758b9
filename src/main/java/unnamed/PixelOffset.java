package unnamed;

/**
 * An offset in whole pixels: x in the high 32 bits, y in the low.
 */
public final class PixelOffset {
    public final long packed;

    public PixelOffset(long packed) {
        this.packed = packed;
    }
}
