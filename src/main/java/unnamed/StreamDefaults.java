/*
 * Holds one shared StreamConfig with value 0, built once when the class loads.
 */
package unnamed;

/**
 * The default stream use case (SCALER_AVAILABLE_STREAM_USE_CASES_DEFAULT).
 */
public final class StreamDefaults {
    public static final StreamConfig CONFIG = new StreamConfig(0L);

    private StreamDefaults() {
    }
}
