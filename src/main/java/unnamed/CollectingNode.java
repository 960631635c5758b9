package unnamed;

/**
 * A node that keeps the latest event of its events.
 */
public final class CollectingNode {
    public final EventSink events;
    public SinkEvent lastEvent;

    public CollectingNode(EventSink events) {
        this.events = events;
    }
}
