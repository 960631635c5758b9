/*
 * Wraps one long use-case value; instances compare by identity, since equals is not overridden.
 */
package unnamed;

/**
 * A stream use case, as listed in SCALER_AVAILABLE_STREAM_USE_CASES.
 */
public final class StreamConfig {
    public final long value;

    public StreamConfig(long value) {
        this.value = value;
    }
}
