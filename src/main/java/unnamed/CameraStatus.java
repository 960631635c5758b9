package unnamed;

/**
 * A camera's state: PendingStatus until it settles as OpenedStatus, ClosedStatus or ErrorStatus.
 */
public interface CameraStatus {
}
