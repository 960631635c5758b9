/*
 * An immutable one-field box around whatever a slot holds.
 */
package unnamed;

/**
 * Wraps a node or value kept in a slot.
 */
public final class NodeWrapper {
    public final Object value;

    public NodeWrapper(Object value) {
        this.value = value;
    }
}
