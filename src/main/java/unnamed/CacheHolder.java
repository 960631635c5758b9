package unnamed;

/**
 * Holds the factory of a shared cache.
 */
public final class CacheHolder {
    public final CacheFactory factory;

    public CacheHolder(CacheFactory factory) {
        this.factory = factory;
    }
}
