// A small stand-in for CameraX's AspectRatioStrategy (not Google's code): a preferred ratio and its fallback rule.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    public static final int FALLBACK_RULE_AUTO = 1;
    public final int preferredAspectRatio;
    public final int fallbackRule;

    public AspectRatioStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
