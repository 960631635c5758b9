package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Holds a channel that body 15 receives from.
 */
public final class ChannelOwner {
    public final ReceiveChannel<Object> channel;

    public ChannelOwner(ReceiveChannel<Object> channel) {
        this.channel = channel;
    }
}
