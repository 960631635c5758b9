package unnamed;

/**
 * Requests focus for a text field; its focus listener (a FocusChangeHandler) hears the change.
 */
public final class FocusHandle {
    public final Callback listener;

    public FocusHandle(Callback listener) {
        this.listener = listener;
    }

    public static void requestFocus(FocusHandle handle) {
        handle.listener.invoke(FocusStatus.Focused);
    }
}
