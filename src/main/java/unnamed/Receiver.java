/*
 * A single-method sink that accepts any value handed to it.
 */
package unnamed;

/**
 * Takes the values that are handed to it.
 */
public interface Receiver {
    void receive(Object value);
}
