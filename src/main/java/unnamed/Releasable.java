/*
 * Single-method contract for freeing a resource once nothing uses it.
 */
package unnamed;

/**
 * A resource that is released when nothing uses it any more.
 */
public interface Releasable {
    void release();
}
