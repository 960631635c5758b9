/*
 * Holds a kind number and an origin object, with no behaviour of its own.
 */
package unnamed;

/**
 * A callback chosen by kind for its origin; only kind 8 is made, and nothing here calls it.
 */
public final class MultiCallback {
    public final int kind;
    public final Object origin;

    public MultiCallback(int kind, Object origin) {
        this.kind = kind;
        this.origin = origin;
    }
}
