/*
 * Holds -1 as the timestamp that means a frame's time was not set.
 */
package unnamed;

/**
 * Values that mark a frame field as unset.
 */
public final class FrameDefaults {
    public static final long unsetTimestamp = -1L;

    private FrameDefaults() {
    }
}
