/*
 * Collects options in a mutable map and turns them into an OutputConfig.
 */
package unnamed;

/**
 * Builds an OutputConfig from options set one by one.
 */
public final class OutputConfigBuilder implements ConfigBuilder {
    public final int kind;
    public final MutableOptions options = new MutableOptions();

    public OutputConfigBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getConfig() {
        // Each config gets its own freshly filled map, so later sets on the builder leave configs
        // already built unchanged.
        MutableOptions copy = new MutableOptions();
        copy.putAll(this.options);
        return new OutputConfig(copy);
    }
}
