/*
 * Holds the mutable current EditValue that incoming text edits are applied against.
 */
package unnamed;

/**
 * The edit processor of a text field: the value that input edits start from.
 */
public final class EditBuffer {
    public EditValue current;

    public EditBuffer(EditValue current) {
        this.current = current;
    }
}
