/*
 * Groups a renderer's callback, registry and two sets in public mutable fields. attach only sets
 * the renderer field.
 */
package unnamed;

import java.util.Set;

/**
 * A renderer's callback, registry and pending and active sets; attach ties it to its renderer.
 */
public final class RendererState {
    public MultiCallback callback;
    public CallbackRegistry registry;
    public Set pending;
    public Set active;
    public RendererBase renderer;

    public void attach(RendererBase renderer) {
        this.renderer = renderer;
    }
}
