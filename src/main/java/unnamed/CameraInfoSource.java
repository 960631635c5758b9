package unnamed;

/**
 * Where a camera's characteristics are read from.
 */
public interface CameraInfoSource {
}
