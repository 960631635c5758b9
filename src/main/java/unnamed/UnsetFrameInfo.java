/*
 * A singleton placeholder frame info with the default unset timestamp, no extra data, and a NaN
 * percent, which compares unequal to every value, itself included.
 */
package unnamed;

public final class UnsetFrameInfo implements FrameInfo {
    public static final UnsetFrameInfo INSTANCE = new UnsetFrameInfo();

    @Override
    public long getTimestamp() {
        return FrameDefaults.unsetTimestamp;
    }

    @Override
    public FrameExtra getExtra() {
        return null;
    }

    @Override
    public float getPercent() {
        return Float.NaN;
    }
}
