/*
 * A flow collector that stores every emitted value as its node's lastEvent, so the node always
 * holds the most recent event; emit returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Event collectors by kind; kind 1 keeps each event as its CollectingNode's latest.
 */
public final class EventCollector implements FlowCollector {
    public final int kind;
    public final CollectingNode node;

    public EventCollector(int kind, CollectingNode node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if a value other than a SinkEvent is emitted.
        this.node.lastEvent = (SinkEvent) value;
        return Unit.INSTANCE;
    }
}
