/*
 * Holds listeners in a copy-on-write set: duplicates are ignored, and each iteration sees a
 * snapshot of the set.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners that an event is delivered to, each once; safe to change while it is delivered.
 */
public final class ListenerGroup {
    public final Set<GroupListener> listeners = new CopyOnWriteArraySet<>();
}
