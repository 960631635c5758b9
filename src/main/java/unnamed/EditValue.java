/*
 * An immutable text field value; copy builds a new one following Kotlin's default-argument bit
 * mask.
 */
package unnamed;

/**
 * A text field's value: its text, its selection (start in the high 32 bits, end in the low) and
 * the range being composed, or null.
 */
public final class EditValue {
    public final RichText text;
    public final long selection;
    public final Long composition;

    public EditValue(RichText text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    // Kotlin's copy: bit 1 of defaults keeps the text, bit 2 the selection; composition is kept.
    public static EditValue copy(EditValue value, RichText text, long selection, int defaults) {
        // Example: defaults 3 keeps both the old text and the old selection; defaults 0 takes both
        // given arguments; defaults 1 keeps the text but takes the new selection.
        return new EditValue((defaults & 1) != 0 ? value.text : text, (defaults & 2) != 0 ? value.selection : selection, value.composition);
    }
}
