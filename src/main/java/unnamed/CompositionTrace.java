/*
 * A value that pairs the trace entries of a composition and its parents with that composition's
 * label.
 */
package unnamed;

import java.util.List;

/**
 * A trace through a composition and its parents, with the composition's label.
 */
public final class CompositionTrace {
    public final List entries;
    public final Object label;

    public CompositionTrace(List entries, Object label) {
        this.entries = entries;
        this.label = label;
    }
}
