/*
 * text is non-final, so each read sees the latest assignment.
 */
package unnamed;

/**
 * The text that a text field lays out and shows.
 */
public final class TextLayoutCache {
    public RichText text;

    public TextLayoutCache(RichText text) {
        this.text = text;
    }
}
