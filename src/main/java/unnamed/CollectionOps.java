/*
 * Gives a size hint for an iterable: the real size of a Collection, otherwise a fixed guess of 10.
 */
package unnamed;

import java.util.Collection;

/**
 * A collection's size, or 10 for an iterable of unknown size.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
