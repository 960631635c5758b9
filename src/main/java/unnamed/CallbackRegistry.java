package unnamed;

/**
 * A renderer's callback registry; nothing registers in it yet.
 */
public final class CallbackRegistry {
}
