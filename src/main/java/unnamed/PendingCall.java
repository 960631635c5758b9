/*
 * Lets an in-flight call be cancelled through a single method.
 */
package unnamed;

/**
 * A call still in flight that can be cancelled.
 */
public interface PendingCall {
    void cancel();
}
