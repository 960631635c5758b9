// A small stand-in for CameraX's ResolutionSelector (not Google's code): holds the aspect ratio strategy.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
    public AspectRatioStrategy aspectRatioStrategy;

    public static final class Builder {
        private AspectRatioStrategy aspectRatioStrategy;

        public Builder setAspectRatioStrategy(AspectRatioStrategy strategy) {
            aspectRatioStrategy = strategy;
            return this;
        }

        public ResolutionSelector build() {
            ResolutionSelector selector = new ResolutionSelector();
            selector.aspectRatioStrategy = aspectRatioStrategy;
            return selector;
        }
    }
}
