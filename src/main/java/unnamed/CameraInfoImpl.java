/*
 * Answers CameraProperties queries by reading straight from the system's CameraCharacteristics
 * that it was built with, without caching or copying values.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics, as the system reports them.
 */
public final class CameraInfoImpl implements CameraInfoSource, CameraProperties {
    public final CameraCharacteristics characteristics;

    public CameraInfoImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        // Gives null for a key the camera does not report.
        return this.characteristics.get(key);
    }
}
