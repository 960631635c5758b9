package unnamed;

/**
 * Stand-in for the platform's line breaking (a text renderer is not rebuilt): lines end at '\n'
 * and each is lineHeight tall.
 */
public final class LineMetrics {
    public final String text;
    public final float lineHeight;

    public LineMetrics(String text, float lineHeight) {
        this.text = text;
        this.lineHeight = lineHeight;
    }

    public int lineForOffset(int offset) {
        int line = 0;
        for (int i = 0; i < offset && i < this.text.length(); i++) {
            if (this.text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    public int lineStart(int line) {
        int start = 0;
        for (int i = 0; i < line; i++) {
            start = this.text.indexOf('\n', start) + 1;
        }
        return start;
    }

    public int lineEnd(int line) {
        int end = this.text.indexOf('\n', lineStart(line));
        return end < 0 ? this.text.length() : end;
    }

    public float lineTop(int line) {
        return line * this.lineHeight;
    }

    public float lineBottom(int line) {
        return (line + 1) * this.lineHeight;
    }
}
