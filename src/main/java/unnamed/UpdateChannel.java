/*
 * Passes the continuation straight to receive and returns the element or COROUTINE_SUSPENDED; a
 * closed channel throws ClosedReceiveChannelException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * kotlinx's channel receive, for Kotlin code that passes its continuation by hand.
 */
public final class UpdateChannel {
    private UpdateChannel() {
    }

    public static Object receive(ReceiveChannel channel, Continuation continuation) {
        return channel.receive(continuation);
    }
}
