package unnamed;

/**
 * A result handed to a callback.
 */
public final class ResultValue {
}
