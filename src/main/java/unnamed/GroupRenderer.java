package unnamed;

/**
 * Renders content in a group with the given change flags; the caller hands it in.
 */
public interface GroupRenderer {
    void render(Callback0 content, RenderState state, int flags);
}
