package unnamed;

import android.util.Rational;

/**
 * A camera use case: its own config, the config in force once merged, and its crop ratio.
 */
public final class CameraUseCase {
    /**
     * The kind of builder getConfigBuilder returns; kinds other than 0 also keep the app rotation.
     */
    public final int kind;
    public Object useCaseConfig;
    public Object currentConfig;
    public Object extendedConfig;
    public Object overrideConfig;
    public Rational cropAspectRatio;
    public BoundCamera camera;

    public CameraUseCase(int kind, OutputConfig config) {
        this.kind = kind;
        this.useCaseConfig = config;
        this.currentConfig = config;
    }

    public ConfigBuilder getConfigBuilder(Object config) {
        // The builder has this use case's kind and the config's options added into its own map, so
        // changes to the builder leave the config's map alone.
        OutputConfigBuilder builder = new OutputConfigBuilder(this.kind);
        builder.options.putAll(((OutputConfig) config).options);
        return builder;
    }

    public BoundCamera getCamera() {
        return this.camera;
    }

    // Later configs win: the extended config, then the use case's own, then the override.
    public Object mergeConfigs(Object cameraInfo, Object extendedConfig, Object overrideConfig) {
        // Example: if extended sets a to 1, the own config sets a to 2 and override is null, the
        // merge gives a as 2; a null layer is skipped.
        MutableOptions merged = new MutableOptions();
        for (Object config : new Object[]{extendedConfig, this.useCaseConfig, overrideConfig}) {
            if (config != null) {
                merged.putAll(((OutputConfig) config).options);
            }
        }
        return new OutputConfig(merged);
    }
}
