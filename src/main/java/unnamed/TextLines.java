/*
 * Answers hit-test and caret queries from the Layout held in LineMetrics: offsetAt maps a point to
 * a line and then to a character, and cursorRect builds a rectangle from the caret x and the
 * line's vertical extent.
 */
package unnamed;

import android.graphics.Rect;

/**
 * The platform's text layout: positions on the lines of LineMetrics' Layout.
 */
public final class TextLines {
    public final LineMetrics lines;

    public TextLines(LineMetrics lines) {
        this.lines = lines;
    }

    public float lineLeft(int line) {
        return this.lines.layout.getLineLeft(line);
    }

    public float lineRight(int line) {
        return this.lines.layout.getLineRight(line);
    }

    // The offset nearest a position, clamped to the lines and to the line's characters.
    public int offsetAt(float x, float y) {
        // y is truncated, not rounded, when the line is chosen; for example, y 19.9 looks up the
        // line at 19.
        return this.lines.layout.getOffsetForHorizontal(this.lines.layout.getLineForVertical((int) y), x);
    }

    // The caret before the character at offset, as high as its line.
    public Rect cursorRect(int offset) {
        int line = this.lines.lineForOffset(offset);
        // Left and right both take this rounded x, so the rectangle has zero width.
        int x = Math.round(this.lines.layout.getPrimaryHorizontal(offset));
        // The int casts truncate the line's top and bottom.
        return new Rect(x, (int) this.lines.lineTop(line), x, (int) this.lines.lineBottom(line));
    }
}
