package unnamed;

/**
 * What ItemChannel.poll returns when no item is waiting.
 */
public final class ChannelFailure {
    public static final ChannelFailure INSTANCE = new ChannelFailure();

    private ChannelFailure() {
    }
}
