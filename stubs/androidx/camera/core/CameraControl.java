// A small stand-in for CameraX's CameraControl (not Google's code): keeps zoom, torch and capture request options.
package androidx.camera.core;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private final CameraInfo info;
    public float zoomRatio = 1f;
    public boolean torch;
    public CaptureRequestOptions captureRequestOptions;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    // A ratio outside the device's range fails and leaves the zoom as it was.
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // The minimum is fixed at 1 here; CameraX uses the device's minimum zoom ratio, which may
        // be lower.
        if (ratio < 1f || ratio > info.maxZoomRatio) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Zoom ratio out of range: " + ratio));
        }
        zoomRatio = ratio;
        info.zoomState.postValue(new ZoomState(ratio, info.maxZoomRatio));
        return Futures.immediateVoidFuture();
    }

    public ListenableFuture<Void> enableTorch(boolean on) {
        torch = on;
        return Futures.immediateVoidFuture();
    }
}
