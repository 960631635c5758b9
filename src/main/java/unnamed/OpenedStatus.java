package unnamed;

/**
 * The camera is open.
 */
public final class OpenedStatus implements CameraStatus {
}
