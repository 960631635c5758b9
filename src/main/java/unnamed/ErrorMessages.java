/*
 * Builds the exception message as the prefix followed by the detail, and never returns normally.
 */
package unnamed;

/**
 * Throws IllegalStateException with the prefix before the detail, as Kotlin's error() does.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void failWith(String detail, String prefix) {
        throw new IllegalStateException(prefix + detail);
    }
}
