/*
 * The state of a text magnifier: the platform widget, which is null when absent, and a conflated
 * channel of requests.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * A text magnifier: its platform widget, or null, and the requests to update it, which
 * ResumableLambda body 14 serves once a frame.
 */
public final class MagnifierNode {
    public PlatformMagnifier magnifier;
    /**
     * Conflated, so a burst of requests collapses to the latest one and a send never waits.
     */
    public final Channel updateRequests = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
}
