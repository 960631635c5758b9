/*
 * A mutable public box; whoever holds it may replace the value.
 */
package unnamed;

/**
 * Holds one value that its owner stores.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
