// A small stand-in for CameraX's ImageAnalysis (not Google's code): keeps its settings.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public int backpressureStrategy;
    /**
     * Stays 0 unless set; CameraX defaults the queue depth to 6.
     */
    public int imageQueueDepth;

    public static final class Builder {
        private final ImageAnalysis draft = new ImageAnalysis();

        public Builder setResolutionSelector(ResolutionSelector selector) {
            draft.resolutionSelector = selector;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            draft.targetRotation = rotation;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            draft.backpressureStrategy = strategy;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            draft.imageQueueDepth = depth;
            return this;
        }

        public ImageAnalysis build() {
            ImageAnalysis analysis = new ImageAnalysis();
            analysis.resolutionSelector = draft.resolutionSelector;
            analysis.targetRotation = draft.targetRotation;
            analysis.backpressureStrategy = draft.backpressureStrategy;
            analysis.imageQueueDepth = draft.imageQueueDepth;
            return analysis;
        }
    }
}
