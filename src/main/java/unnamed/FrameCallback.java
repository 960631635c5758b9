/*
 * A frame callback that ignores the frame time and returns Unit for every kind, so awaiting a
 * frame with it only waits for the frame to arrive.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Frame callbacks by kind; kind 0 only marks that a frame passed.
 */
public final class FrameCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;

    public FrameCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return Unit.INSTANCE;
    }
}
