package unnamed;

/**
 * The node that a bound source reads from.
 */
public final class SourceNode {
}
