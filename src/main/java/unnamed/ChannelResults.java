package unnamed;

/**
 * Checks a value polled from an ItemChannel.
 */
public final class ChannelResults {
    private ChannelResults() {
    }

    public static void check(Object result) {
        if (result instanceof ChannelFailure) {
            throw new IllegalStateException("No item was received");
        }
    }
}
