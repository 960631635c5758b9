/*
 * Static wrappers over kotlinx flow terminal operators, plus an instance that wraps a
 * MonotonicFrameClock taken from a coroutine context. frameClock looks the clock up once, and
 * withFrame then awaits frames on it. Every method passes its continuation through and returns
 * either the result or the suspension marker.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * kotlinx's flow operators, and the frame clock of a coroutine context.
 */
public final class FlowOps {
    public final MonotonicFrameClock clock;

    private FlowOps(MonotonicFrameClock clock) {
        this.clock = clock;
    }

    /**
     * The first value that the predicate, a suspend (T) -> Boolean, accepts.
     */
    public static Object firstMatching(Flow flow, Function2 predicate, Continuation continuation) {
        // Collection stops once a value matches; if the flow ends without a match,
        // NoSuchElementException is thrown.
        return FlowKt.first(flow, predicate, continuation);
    }

    public static Object firstValue(Flow flow, Continuation continuation) {
        // Returns the first emitted value and stops collecting; an empty flow throws
        // NoSuchElementException.
        return FlowKt.first(flow, continuation);
    }

    public static Object collectLatest(Flow flow, Function2 action, Continuation continuation) {
        // Each new value cancels the action still running for the previous value before starting a
        // new one.
        return FlowKt.collectLatest(flow, action, continuation);
    }

    /**
     * The context's frame clock; throws when the context has none.
     */
    public static FlowOps frameClock(CoroutineContext context) {
        return new FlowOps(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    /**
     * Suspends until the next frame, then calls onFrame with its time in nanoseconds. The
     * continuation is typed Object, or Kotlin would take this member for a suspend function.
     */
    public Object withFrame(Function1 onFrame, Object continuation) {
        return this.clock.withFrameNanos(onFrame, (Continuation) continuation);
    }
}
