/*
 * Holds a pending deque, an incoming channel and the handler that takes each batch.
 */
package unnamed;

/**
 * Items wait in channel; a run moves them all into pending and hands pending to processor,
 * which prunes and processes them.
 */
public final class PruningQueue {
    public final ItemDeque pending = new ItemDeque();
    public final ItemChannel channel = new ItemChannel();
    public final BatchHandler processor;

    public PruningQueue(BatchHandler processor) {
        this.processor = processor;
    }
}
