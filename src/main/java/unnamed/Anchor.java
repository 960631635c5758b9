package unnamed;

/**
 * Aligns a size inside a space by biases from -1 (start, top) to 1 (end, bottom).
 */
public final class Anchor {
    public final float horizontalBias;
    public final float verticalBias;

    public Anchor(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Packed int sizes (width high, height low) to the packed int offset of size in space.
    public long resolve(long size, long space, Direction direction) {
        // Half the spare room: a 100 by 50 size in a 300 by 150 space gives 100 and 50, so
        // horizontal bias 0 places it at 100, -1 at 0 and 1 at 200.
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
        float centerY = ((int) space - (int) size) / 2.0F;
        float bias = direction == Direction.Ltr ? this.horizontalBias : -this.horizontalBias;
        // The low half is masked so that a negative y does not spill into x.
        return (long) Math.round(centerX * (1 + bias)) << 32 | Math.round(centerY * (1 + this.verticalBias)) & 0xffffffffL;
    }
}
