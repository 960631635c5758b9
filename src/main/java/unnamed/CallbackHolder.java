package unnamed;

/**
 * Holds a callback that its owner replaces.
 */
public final class CallbackHolder {
    public Thunk callback;

    public CallbackHolder(Thunk callback) {
        this.callback = callback;
    }
}
