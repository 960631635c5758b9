package unnamed;

import java.util.Map;

/**
 * A source node bound with its entries and options.
 */
public final class BoundSource {
    public final SourceNode node;
    public final Map entries;
    public final SourceOptions options;

    public BoundSource(SourceNode node, Map entries, SourceOptions options) {
        this.node = node;
        this.entries = entries;
        this.options = options;
    }
}
