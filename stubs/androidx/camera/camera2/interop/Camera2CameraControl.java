// A small stand-in for CameraX's Camera2CameraControl (not Google's code): sets Camera2 options on a camera control.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraControl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Camera2CameraControl {
    private final CameraControl control;

    private Camera2CameraControl(CameraControl control) {
        this.control = control;
    }

    public static Camera2CameraControl from(CameraControl control) {
        return new Camera2CameraControl(control);
    }

    // Replaces the options that were set before.
    public ListenableFuture<Void> setCaptureRequestOptions(CaptureRequestOptions options) {
        control.captureRequestOptions = options;
        // Done at once here; CameraX completes it only once the camera has applied the options.
        return Futures.immediateVoidFuture();
    }
}
