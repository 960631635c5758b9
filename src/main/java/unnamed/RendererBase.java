/*
 * Base for renderers, which react to visibility changes through one callback.
 */
package unnamed;

/**
 * A renderer that is told when it becomes visible or hidden.
 */
public abstract class RendererBase {
    public abstract void onVisibilityChanged(boolean visible);
}
