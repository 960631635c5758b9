/*
 * Pairs the text's line layout with the text's packed offset inside the field. It converts field
 * positions into text offsets by subtracting that offset first.
 */
package unnamed;

/**
 * A text field's layout: the text's layout and where the text sits in the field (packed float
 * offset, x high and y low).
 */
public final class LayoutResult {
    public final TextLines layout;
    public final long innerOffset;

    public LayoutResult(TextLines layout, long innerOffset) {
        this.layout = layout;
        this.innerOffset = innerOffset;
    }

    // A position in the field to the same position in the text's own coordinates.
    public long positionOf(long position) {
        // Takes x from the high 32 bits and y from the low 32 bits of each long and subtracts
        // component by component; for example, position (30, 12) with inner offset (10, 4) gives
        // (20, 8).
        float x = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (this.innerOffset >> 32));
        float y = Float.intBitsToFloat((int) position) - Float.intBitsToFloat((int) this.innerOffset);
        // Masking the low word stops the sign extension of a negative y from overwriting x's bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // The text offset nearest a position in the field; the layout always keeps it within the text.
    public int offsetAt(long position, boolean coerceInBounds) {
        long inner = positionOf(position);
        // Converts first, then asks the text layout for the offset at the inner x and y.
        return this.layout.offsetAt(Float.intBitsToFloat((int) (inner >> 32)), Float.intBitsToFloat((int) inner));
    }
}
