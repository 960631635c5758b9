package unnamed;

/**
 * Where a phase reports the effects it causes; the caller hands it in.
 */
public interface PhaseEffects {
}
