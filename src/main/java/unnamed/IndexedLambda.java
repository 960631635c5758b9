/*
 * A one-argument layer block that copies a shadow element's shape, clip and colours onto the layer
 * it is given, along with a fixed elevation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Layer blocks by kind; kind 24 applies a ShadowModifierElement's shadow to a layer.
 */
public final class IndexedLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public IndexedLambda(int kind, Object captured) {
        // Arity 1 matches the single scope argument that invoke takes.
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scope) {
        // captured must be a ShadowModifierElement and the scope a LayerCoordinator, or the casts
        // throw.
        ShadowModifierElement element = (ShadowModifierElement) this.captured;
        LayerCoordinator layer = (LayerCoordinator) scope;
        // The elevation is 3 scaled by the layer's density, e.g. 7.5 at density 2.5.
        layer.shadowElevation = 3.0f * layer.density;
        layer.shape = element.shape;
        layer.clip = element.clip;
        layer.ambientShadowColor = element.ambientColor;
        layer.spotShadowColor = element.spotColor;
        return Unit.INSTANCE;
    }
}
