package unnamed;

/**
 * The tags attached to a capture; compared by identity.
 */
public final class TagBundle {
}
