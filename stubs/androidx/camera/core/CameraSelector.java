// A small stand-in for CameraX's CameraSelector (not Google's code): the stand-in has one device, the back camera.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
