/*
 * Adapts a callback that wants milliseconds to one that receives nanoseconds, truncating the frame
 * time divided by 1,000,000; for example, 16,666,667 ns becomes 16 ms. The callback's result is
 * returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Frame callback adapter; kind 1, the only one, hands the frame time on in milliseconds.
 */
public final class FrameAdapter extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1 onFrame;

    public FrameAdapter(int kind, Function1 onFrame) {
        super(1);
        this.onFrame = onFrame;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return this.onFrame.invoke((Long) frameTimeNanos / 1_000_000L);
    }
}
