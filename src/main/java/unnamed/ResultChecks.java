/*
 * Rethrows the failures found in resume values.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * Rethrows a failed resume value: a FailureResult or Kotlin's own Result failure.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw sneaky(((FailureResult) result).exception);
        }
        ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
