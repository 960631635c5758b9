/*
 * Pairs a node with its shape and caches the last computed outline.
 */
package unnamed;

/**
 * A node drawn in a shape; outline is the shape's outline at the last draw.
 */
public final class ShapedNode extends ElementNode {
    public final OutlineShape shape;
    public Object outline;

    public ShapedNode(OutlineShape shape) {
        this.shape = shape;
    }
}
