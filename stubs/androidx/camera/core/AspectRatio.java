// A small stand-in for CameraX's AspectRatio (not Google's code): the ratio constant that callers use.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_16_9 = 1;
}
