/*
 * Base for the success and failure callbacks of one asynchronous call.
 */
package unnamed;

/**
 * Receives the outcome of one asynchronous call.
 */
public abstract class ResultCallback {
    public abstract void onSuccess(CallResult result);

    public abstract void onFailure(Throwable t);
}
