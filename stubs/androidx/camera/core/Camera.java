// A small stand-in for CameraX's Camera (not Google's code): a camera bound to a plain stand-in device.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class Camera {
    // The stand-in device's zoom range is 1..maxZoomRatio, a setting read when a camera is bound.
    public static float maxZoomRatio = 4f;
    public final List<UseCase> useCases = new ArrayList<>();
    public final CameraInfo cameraInfo = new CameraInfo(maxZoomRatio);
    public final CameraControl cameraControl = new CameraControl(cameraInfo);
}
