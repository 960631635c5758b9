/*
 * Read-only view of a frame: its timestamp, optional extra data and progress percent.
 */
package unnamed;

/**
 * A captured frame's timing, its optional extra part and its progress percent.
 */
public interface FrameInfo {
    long getTimestamp();

    FrameExtra getExtra();

    float getPercent();
}
