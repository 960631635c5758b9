package unnamed;

/**
 * Where a renderer comes from; its creator hands it in.
 */
public interface RenderOrigin {
}
