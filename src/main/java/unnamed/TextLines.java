package unnamed;

import android.graphics.Rect;

/**
 * Stand-in for the platform's text layout (a text renderer is not rebuilt): every character is
 * charWidth wide and each line starts at x 0.
 */
public final class TextLines {
    public final LineMetrics lines;
    public final float charWidth;

    public TextLines(LineMetrics lines, float charWidth) {
        this.lines = lines;
        this.charWidth = charWidth;
    }

    public float lineLeft(int line) {
        return 0.0F;
    }

    public float lineRight(int line) {
        return (this.lines.lineEnd(line) - this.lines.lineStart(line)) * this.charWidth;
    }

    // The offset nearest a position, clamped to the lines and to the line's characters.
    public int offsetAt(float x, float y) {
        int line = Helpers.clampInt((int) Math.floor(y / this.lines.lineHeight), 0, this.lines.lineForOffset(this.lines.text.length()));
        int start = this.lines.lineStart(line);
        return start + Helpers.clampInt(Math.round(x / this.charWidth), 0, this.lines.lineEnd(line) - start);
    }

    // The caret before the character at offset, as high as its line.
    public Rect cursorRect(int offset) {
        int line = this.lines.lineForOffset(offset);
        int x = Math.round((offset - this.lines.lineStart(line)) * this.charWidth);
        return new Rect(x, (int) this.lines.lineTop(line), x, (int) this.lines.lineBottom(line));
    }
}
