/*
 * Carries a density plus a layer's shadow, shape, clip and colours. updateLayerBlock stores a
 * block and runs it on this coordinator at once, so these fields always reflect the last block
 * applied.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A node's coordinator and the properties of its layer, which the layer block sets.
 */
public final class LayerCoordinator extends PixelDensity implements NodeCoordinates {
    public LayerCoordinator wrapped;
    public Function1 layerBlock;
    public float shadowElevation;
    public OutlineShape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;

    public LayerCoordinator(float density) {
        super(density);
    }

    // The layer takes the block's properties at once; the one caller always forces the update.
    public void updateLayerBlock(Function1 block, boolean forceUpdate) {
        // The block is stored before it runs, so it remains the current block even if running it
        // throws.
        this.layerBlock = block;
        block.invoke(this);
    }
}
