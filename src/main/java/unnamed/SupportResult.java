/*
 * Carries one status int; the constructor accepts any int without checking its range.
 */
package unnamed;

/**
 * A session configuration check: 0 unknown, 1 supported, 2 not supported.
 */
public final class SupportResult {
    public final int status;

    public SupportResult(int status) {
        this.status = status;
    }
}
