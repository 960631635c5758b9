package unnamed;

/**
 * The successful outcome handed to a ResultCallback.
 */
public final class CallResult {
}
