/*
 * Requesting focus only tells the listener that the field is now Focused, and the listener is
 * invoked directly on the caller's thread.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Requests focus for a text field; its focus listener (a FocusChangeHandler) hears the change.
 */
public final class FocusHandle {
    public final Function1 listener;

    public FocusHandle(Function1 listener) {
        this.listener = listener;
    }

    public static void requestFocus(FocusHandle handle) {
        handle.listener.invoke(FocusStatus.Focused);
    }
}
