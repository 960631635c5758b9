/*
 * Describes a shadow layer element with a fixed elevation of 3.0 plus a shape, a clip flag and two
 * colors. createNode wraps a block built from this element in a LayerBlockNode. updateNode swaps
 * in a fresh block and pushes it to the wrapped coordinator when the node is attached. equals,
 * hashCode and toString all cover the same four fields and the constant elevation, so equal
 * elements hash alike.
 */
package unnamed;

public final class ShadowModifierElement extends NodeElement {
    public final OutlineShape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowModifierElement(OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowModifierElement)) {
            return false;
        }
        ShadowModifierElement other = (ShadowModifierElement) obj;
        // Both elevations are the constant 3.0, so equality rests on the shape, the clip flag and
        // the two colors.
        if (DpValues.equal(3.0f, 3.0f) && Checks.areEqual(this.shape, other.shape) && this.clip == other.clip && ColorValues.same(this.ambientColor, other.ambientColor) && ColorValues.same(this.spotColor, other.spotColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final ElementNode createNode() {
        return new LayerBlockNode(new IndexedLambda(24, this));
    }

    @Override
    public final void updateNode(ElementNode elementNode) {
        LayerBlockNode layerNode = (LayerBlockNode) elementNode;
        IndexedLambda block = new IndexedLambda(24, this);
        layerNode.layerBlock = block;
        // A detached node only stores the new block here.
        if (layerNode.node.isAttached) {
            LayerCoordinator wrapped = Helpers.requireCoordinator(layerNode, 2).wrapped;
            if (wrapped != null) {
                wrapped.updateLayerBlock(block, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash mixes the shape, the constant elevation and the clip flag with multiplier 31,
        // then the ambient color, then adds the spot color's hash.
        int b = HashUtil.mix((this.shape.hashCode() + (Float.hashCode(3.0f) * 31)) * 31, 31, this.clip);
        return Long.hashCode(this.spotColor) + LongFormat.mixLong(this.ambientColor, b, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) DpValues.format(3.0f));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        LongFormat.appendThen(this.ambientColor, sb, ", spotColor=");
        sb.append((Object) ColorValues.format(this.spotColor));
        sb.append(')');
        return sb.toString();
    }
}
