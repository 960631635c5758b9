/*
 * Forwards to Flow.collect so that Java callers can pass the collector and continuation
 * explicitly; it returns the suspension marker or the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx's Flow.collect.
 */
public final class EventStream {
    private EventStream() {
    }

    public static Object collect(Flow stream, FlowCollector collector, Continuation continuation) {
        return stream.collect(collector, continuation);
    }
}
