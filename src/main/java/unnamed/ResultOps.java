/*
 * Extracts a failure's exception.
 */
package unnamed;

/**
 * Kotlin's Result.exceptionOrNull for a value that may be a FailureResult.
 */
public final class ResultOps {
    private ResultOps() {
    }

    public static Throwable exceptionOrNull(Object result) {
        // Only a FailureResult gives an exception; any other value, null included, gives null.
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
