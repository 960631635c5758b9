/*
 * Adapts a ReceiveChannel into a Flow with receiveAsFlow; with several collectors, each value
 * reaches only one of them.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A channel's values as a flow.
 */
public final class Streams {
    private Streams() {
    }

    public static Flow of(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }
}
