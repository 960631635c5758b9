package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A closed flag that only the first tryClose sets.
 */
public final class CloseOnce extends AtomicBoolean {
    public boolean tryClose() {
        return compareAndSet(false, true);
    }
}
