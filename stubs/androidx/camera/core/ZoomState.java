// A small stand-in for CameraX's ZoomState (not Google's code): one reported zoom ratio and its maximum.
package androidx.camera.core;

public final class ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;

    public ZoomState(float zoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }
}
