/*
 * Pairs a use case with a frame rate; both fields are final and set only by the constructor.
 */
package unnamed;

/**
 * A stream's use case and its frame rate (null when the stream sets none).
 */
public final class StreamSpec {
    public final StreamConfig useCase;
    public final FrameRateSpec frameRate;

    public StreamSpec(StreamConfig useCase, FrameRateSpec frameRate) {
        this.useCase = useCase;
        this.frameRate = frameRate;
    }
}
