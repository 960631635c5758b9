package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds a callback that its owner replaces.
 */
public final class CallbackHolder {
    public Function0 callback;

    public CallbackHolder(Function0 callback) {
        this.callback = callback;
    }
}
