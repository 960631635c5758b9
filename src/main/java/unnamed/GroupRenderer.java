/*
 * A single-method callback that renders the given content under a render state and change flags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Renders content in a group with the given change flags; the caller hands it in.
 */
public interface GroupRenderer {
    void render(Function0 content, RenderState state, int flags);
}
