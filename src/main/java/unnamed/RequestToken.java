/*
 * Wraps the request id tied to one control update.
 */
package unnamed;

/**
 * The request id a control update was made for.
 */
public final class RequestToken {
    public final long value;

    public RequestToken(long value) {
        this.value = value;
    }
}
