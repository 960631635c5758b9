/*
 * Wraps a map of output options and reads each one by key, with a fallback when the key is absent.
 */
package unnamed;

import java.util.Map;

/**
 * A use case's output options, read by key.
 */
public final class OutputConfig {
    public static final String ROTATION_OPTION = "output.targetRotation";
    public static final String APP_ROTATION_OPTION = "output.appTargetRotation";
    public static final String RESOLUTION_OPTION = "output.targetResolution";

    public final Map<Object, Object> options;

    public OutputConfig(Map<Object, Object> options) {
        this.options = options;
    }

    public int getTargetRotation(int fallback) {
        return (Integer) retrieveOption(ROTATION_OPTION, fallback);
    }

    public Object retrieveOption(Object key, Object fallback) {
        // A key present with a null value gives null, not the fallback, and getTargetRotation then
        // fails when it unboxes that null.
        return this.options.containsKey(key) ? this.options.get(key) : fallback;
    }
}
