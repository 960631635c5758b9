/*
 * Wraps a finished call's outcome in one field.
 */
package unnamed;

/**
 * A finished call's outcome: its value, or a FailureResult.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
