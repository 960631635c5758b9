/*
 * Supplies the use case config that a builder has assembled.
 */
package unnamed;

/**
 * Builds a use case config.
 */
public interface ConfigBuilder {
    Object getConfig();
}
