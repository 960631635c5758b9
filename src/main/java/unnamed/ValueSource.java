/*
 * Returns the same channel instance from every values call, so several readers compete for its
 * elements.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A source whose values arrive on a channel.
 */
public final class ValueSource {
    private final ReceiveChannel<Object> channel;

    public ValueSource(ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    public ReceiveChannel<Object> values() {
        return this.channel;
    }
}
