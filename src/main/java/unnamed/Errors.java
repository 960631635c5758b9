package unnamed;

/**
 * Throwing checks, as in Failures.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        Failures.illegalState(message);
    }

    public static void unreachable() {
        Failures.noWhenBranch();
    }
}
