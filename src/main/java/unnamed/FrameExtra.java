package unnamed;

/**
 * Optional extra data of a frame.
 */
public interface FrameExtra {
}
