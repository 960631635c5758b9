package unnamed;

/**
 * Where a session's outputs come from.
 */
public interface SessionSource {
}
