/*
 * Holds a suspend block compiled as a function of its continuation. execute casts its argument to
 * Continuation, throwing ClassCastException for anything else, and returns whatever the block
 * returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A suspend block, () -> T, run on the caller's continuation (body 6).
 */
public final class SuspendTask {
    public final Function1<Continuation<Object>, Object> block;

    public SuspendTask(Function1<Continuation<Object>, Object> block) {
        this.block = block;
    }

    public Object execute(Object continuation) {
        return this.block.invoke((Continuation<Object>) continuation);
    }
}
