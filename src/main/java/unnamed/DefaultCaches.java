/*
 * Two shared cache holders, each built from a factory given 12.
 */
package unnamed;

public abstract class DefaultCaches {
    public static final CacheHolder smallCache = new CacheHolder(new CacheFactory(12));
    public static final CacheHolder largeCache = new CacheHolder(new CacheFactory(12));
}
