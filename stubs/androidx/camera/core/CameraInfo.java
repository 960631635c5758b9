// A small stand-in for CameraX's CameraInfo (not Google's code): publishes the camera's zoom state.
package androidx.camera.core;

import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    public final float maxZoomRatio;
    public final MutableLiveData<ZoomState> zoomState;

    CameraInfo(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        zoomState = new MutableLiveData<>(new ZoomState(1f, maxZoomRatio));
    }
}
