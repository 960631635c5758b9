package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List copies.
 */
public final class Lists {
    private Lists() {
    }

    public static List copyOf(Collection items) {
        return new ArrayList<>(items);
    }
}
