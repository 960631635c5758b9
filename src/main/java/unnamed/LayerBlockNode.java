/*
 * A node that keeps its layer block, a function applied to a LayerCoordinator; the field can be
 * reassigned when the node is updated.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A node whose block sets the properties of its layer.
 */
public final class LayerBlockNode extends ElementNode {
    public Function1 layerBlock;

    public LayerBlockNode(Function1 layerBlock) {
        this.layerBlock = layerBlock;
    }
}
