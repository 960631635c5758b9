package unnamed;

/**
 * The state of a render pass, handed to a group renderer.
 */
public final class RenderState {
}
