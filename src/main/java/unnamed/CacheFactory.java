package unnamed;

/**
 * Makes caches of the given size.
 */
public final class CacheFactory {
    public final int size;

    public CacheFactory(int size) {
        this.size = size;
    }
}
