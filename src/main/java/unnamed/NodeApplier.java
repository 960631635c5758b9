package unnamed;

/**
 * Applies node changes; the caller of an edit operation hands it in.
 */
public interface NodeApplier {
}
