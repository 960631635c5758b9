/*
 * Wraps the packed size of the drawing surface; size() returns the stored long unchanged.
 */
package unnamed;

/**
 * What is drawn on: its packed float size (width high, height low).
 */
public final class DrawContext {
    public final long size;

    public DrawContext(long size) {
        this.size = size;
    }

    public long size() {
        return this.size;
    }
}
