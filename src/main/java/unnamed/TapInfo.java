/*
 * Stores the packed position as a raw long; unpack each half with Float.intBitsToFloat.
 */
package unnamed;

/**
 * A tap on a text field: its position, packed floats with x high and y low.
 */
public final class TapInfo {
    public final long position;

    public TapInfo(long position) {
        this.position = position;
    }
}
