package unnamed;

/**
 * A result handed to a callback: a CallResult.
 */
public final class ResultValue extends CallResult {
}
