/*
 * Renderer that builds its state at construction from a MultiCallback over the origin, a new
 * callback registry and empty insertion-ordered pending and active sets, then attaches itself;
 * visibility changes are ignored.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ZeroSpecRenderer extends RendererBase {
    public final RendererState state;

    public ZeroSpecRenderer(RenderOrigin origin) {
        RendererState state = new RendererState();
        state.callback = new MultiCallback(8, origin);
        state.registry = new CallbackRegistry();
        state.pending = new LinkedHashSet();
        state.active = new LinkedHashSet();
        state.attach(this);
        this.state = state;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {

    }
}
