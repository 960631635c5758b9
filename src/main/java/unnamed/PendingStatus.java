package unnamed;

/**
 * The camera is still opening.
 */
public final class PendingStatus implements CameraStatus {
}
