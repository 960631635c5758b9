package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.List;

/**
 * Publishes the cameras the system reports: the last list read, or the error that stopped it.
 */
public final class CameraSource {
    public final CameraManager cameraManager;
    public volatile List cameras;
    public volatile Throwable error;

    public CameraSource(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    // A failure keeps the last list that was read.
    public void publish(List cameras, Throwable error) {
        if (error == null) {
            this.cameras = cameras;
        }
        this.error = error;
    }
}
