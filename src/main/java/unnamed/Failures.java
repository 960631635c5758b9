/*
 * Each helper always throws the exception that the matching Kotlin check throws, carrying the
 * given message where it takes one. The void return type lets a call stand as a statement, so the
 * caller's code still needs its own exit after it.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws what Kotlin's own checks throw; callers return or throw null right after.
 */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedType() {
        throw new ClassCastException("value of an unexpected type");
    }
}
