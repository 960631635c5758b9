package unnamed;

/**
 * The arguments that the caller hands to a phase.
 */
public interface PhaseContext {
}
