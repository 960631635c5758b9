package unnamed;

/**
 * Tracks remembered values for an edit operation; the caller hands it in.
 */
public interface LifecycleTracker {
}
