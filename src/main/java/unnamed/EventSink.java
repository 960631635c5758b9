/*
 * Broadcasts input events to collectors through a shared flow with no replay and a 16-event
 * buffer. invoke never suspends: when collectors fall behind, the oldest buffered event is
 * dropped, and with no collectors the event is simply lost.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A source of input events: invoke hands an event to every collector of stream.
 */
public final class EventSink {
    public final MutableSharedFlow stream = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public void invoke(SinkEvent event) {
        this.stream.tryEmit(event);
    }

    // The continuation is typed Object, so that Kotlin callers can pass their own by hand.
    public Object collect(FlowCollector collector, Object continuation) {
        // Collecting a shared flow never completes normally; it runs until the collecting
        // coroutine is cancelled.
        return this.stream.collect(collector, (Continuation) continuation);
    }
}
