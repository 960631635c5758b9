// A small stand-in for CameraX's CaptureRequestOptions (not Google's code): Camera2 request keys and their values.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CaptureRequest;
import java.util.HashMap;
import java.util.Map;

public final class CaptureRequestOptions {
    /**
     * Values sit in a public map here; CameraX's class exposes them through
     * getCaptureRequestOption instead.
     */
    public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> Builder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        public CaptureRequestOptions build() {
            CaptureRequestOptions built = new CaptureRequestOptions();
            built.options.putAll(options);
            return built;
        }
    }
}
