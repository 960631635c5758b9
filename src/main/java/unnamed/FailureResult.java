/*
 * Stands for a failed outcome by holding its exception; toString wraps the exception's own text in
 * Failure(...).
 */
package unnamed;

/**
 * A failed outcome that carries its exception in place of a value.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
