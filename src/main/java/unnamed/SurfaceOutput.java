/*
 * Holds one final StreamSpec set at construction and nothing else.
 */
package unnamed;

/**
 * One output surface of a session and the stream it carries.
 */
public final class SurfaceOutput {
    public final StreamSpec config;

    public SurfaceOutput(StreamSpec config) {
        this.config = config;
    }
}
