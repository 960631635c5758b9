/*
 * Delegates line queries to an android.text.Layout: the line that holds an offset, a line's start
 * and end offsets, and the line's top and bottom in pixels.
 */
package unnamed;

import android.text.Layout;

/**
 * The platform's line breaking: the lines of a Layout.
 */
public final class LineMetrics {
    public final Layout layout;

    public LineMetrics(Layout layout) {
        this.layout = layout;
    }

    public int lineForOffset(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    public int lineStart(int line) {
        return this.layout.getLineStart(line);
    }

    public int lineEnd(int line) {
        return this.layout.getLineEnd(line);
    }

    public float lineTop(int line) {
        // Layout.getLineTop returns an int, which is widened to float here, as in lineBottom.
        return this.layout.getLineTop(line);
    }

    public float lineBottom(int line) {
        return this.layout.getLineBottom(line);
    }
}
