/*
 * Carries the progress of a running recording.
 */
package unnamed;

/**
 * A recording in progress: the frames taken so far and the video's frame rate.
 */
public final class RecordingActive extends RecordingState {
    /**
     * Together with framesPerSecond, this gives the length so far: 90 frames at 30 fps is 3 s.
     */
    public final int frameCount;
    public final int framesPerSecond;

    public RecordingActive(int frameCount, int framesPerSecond) {
        this.frameCount = frameCount;
        this.framesPerSecond = framesPerSecond;
    }
}
