package unnamed;

/**
 * An event that an EventRouter hands to its listener.
 */
public final class RoutedEvent {
}
