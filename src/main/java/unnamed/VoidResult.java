package unnamed;

/**
 * The unit value that a body's first run is started with.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
