package unnamed;

/**
 * A node that takes part in measuring and placing.
 */
public abstract class LayoutNodeBase extends ElementNode {
}
