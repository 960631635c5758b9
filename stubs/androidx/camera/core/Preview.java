// A small stand-in for CameraX's Preview (not Google's code): keeps its settings and its surface provider.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    // What receives the preview frames (a PreviewView); the stand-in device sends none.
    public interface SurfaceProvider {
    }

    public static final class Builder {
        private final Preview draft = new Preview();

        public Builder setResolutionSelector(ResolutionSelector selector) {
            draft.resolutionSelector = selector;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            draft.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            Preview preview = new Preview();
            preview.resolutionSelector = draft.resolutionSelector;
            preview.targetRotation = draft.targetRotation;
            return preview;
        }
    }
}
