package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Frame callbacks by kind; kind 0 only marks that a frame passed.
 */
public final class FrameCallback extends Lambda<Object> implements Callback {
    public final int kind;

    public FrameCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return UnitResult.INSTANCE;
    }
}
