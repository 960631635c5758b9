/*
 * An immutable carrier of the imeOptions flags that InputService is started with.
 */
package unnamed;

/**
 * Keyboard options of a text field: EditorInfo's imeOptions flags.
 */
public final class KeyboardSettings {
    public final int imeOptions;

    public KeyboardSettings(int imeOptions) {
        this.imeOptions = imeOptions;
    }
}
