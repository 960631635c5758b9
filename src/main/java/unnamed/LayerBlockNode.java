package unnamed;

/**
 * A node whose block sets the properties of its layer.
 */
public final class LayerBlockNode extends ElementNode {
    public Callback layerBlock;

    public LayerBlockNode(Callback layerBlock) {
        this.layerBlock = layerBlock;
    }
}
