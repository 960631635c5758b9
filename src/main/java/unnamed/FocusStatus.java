/*
 * Two focus states; isFocused is true only for Focused.
 */
package unnamed;

/**
 * A text field's focus as a focus event reports it.
 */
public enum FocusStatus {
    Focused,
    Unfocused;

    public boolean isFocused() {
        return this == Focused;
    }
}
