package unnamed;

/**
 * A control request made while no camera session is open.
 */
public final class CameraInactiveException extends Exception {
    public CameraInactiveException(String message) {
        super(message);
    }
}
