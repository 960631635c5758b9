package unnamed;

/**
 * The successful outcome handed to a ResultCallback.
 */
public class CallResult {
}
