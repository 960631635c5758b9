/*
 * A callback through which a pending future receives its result value.
 */
package unnamed;

/**
 * Completes a waiting future with a value.
 */
public interface Completer {
    void complete(Object value);
}
