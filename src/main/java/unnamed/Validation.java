/*
 * fail never returns normally; every call throws with the given message.
 */
package unnamed;

/**
 * Kotlin's require: throws IllegalArgumentException.
 */
public final class Validation {
    private Validation() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
