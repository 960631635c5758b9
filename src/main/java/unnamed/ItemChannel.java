/*
 * An unbounded, thread-safe queue of items; send never blocks.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Items sent to a PruningQueue; poll gives the next one, or ChannelFailure.INSTANCE when empty.
 */
public final class ItemChannel {
    public final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public void send(Object item) {
        // A null item throws NullPointerException, because the queue does not accept nulls.
        this.items.add(item);
    }

    public Object poll() {
        Object item = this.items.poll();
        return item != null ? item : ChannelFailure.INSTANCE;
    }
}
