package unnamed;

/**
 * The options a bound source is made with.
 */
public final class SourceOptions {
}
