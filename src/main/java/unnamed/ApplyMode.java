package unnamed;

/**
 * The mode an AnimationHost runs in.
 */
public enum ApplyMode {
    DEFAULT
}
