package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's static metadata.
 */
public interface CameraProperties {
    Object get(CameraCharacteristics.Key key);
}
