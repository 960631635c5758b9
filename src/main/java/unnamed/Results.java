package unnamed;

/**
 * Reads an outcome that is either a value or a FailureResult.
 */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOf(Object outcome) {
        return ResultOps.exceptionOrNull(outcome);
    }
}
