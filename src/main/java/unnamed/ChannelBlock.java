/*
 * Receives one value from its channel as a suspend-lambda state machine: the first run starts the
 * receive, and the resumed run returns whatever arrived.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Suspend lambda over a channel; kind 27, run in a child scope, receives its next value.
 */
public final class ChannelBlock extends SuspendBlock implements Function2 {
    public final ReceiveChannel<Object> channel;
    public int label;

    public ChannelBlock(ReceiveChannel<Object> channel, Continuation completion, int kind) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each new instance starts at label 0, and the kind argument is not stored anywhere.
        return new ChannelBlock(this.channel, completion, 27);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.label == 1) {
            return result;
        }
        // Set before receiving so that resuming after a suspension takes the return path.
        this.label = 1;
        return this.channel.receive(this);
    }
}
