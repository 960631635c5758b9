/*
 * Holds a single composition state for inspection and adds no behaviour of its own.
 */
package unnamed;

/**
 * Looks into one composition.
 */
public final class CompositionInspector {
    public final CompositionState composition;

    public CompositionInspector(CompositionState composition) {
        this.composition = composition;
    }
}
