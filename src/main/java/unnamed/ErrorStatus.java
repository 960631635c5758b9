/*
 * A camera status value carrying the error the camera reported.
 */
package unnamed;

/**
 * The camera failed with error.
 */
public final class ErrorStatus implements CameraStatus {
    public final Object error;

    public ErrorStatus(Object error) {
        this.error = error;
    }
}
