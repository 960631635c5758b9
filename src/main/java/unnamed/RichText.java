/*
 * Wraps a plain string for a text field.
 */
package unnamed;

/**
 * Text as a text field shows it.
 */
public final class RichText {
    public final String text;

    public RichText(String text) {
        this.text = text;
    }
}
