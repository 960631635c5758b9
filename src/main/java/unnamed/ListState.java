/*
 * Groups a list's position and prefetcher, both created along with it, and a remeasurement that
 * stays null until it is set.
 */
package unnamed;

/**
 * The state of a scrolling list: its position, its prefetches and, once its layout is attached,
 * the remeasurement that applies a new position.
 */
public final class ListState {
    public final ListPosition position = new ListPosition();
    public final ListPrefetcher prefetcher = new ListPrefetcher();
    public Remeasurement remeasurement;
}
