/*
 * Order matters here: RefCallback maps ordinals to its counters and to the sign of each change.
 */
package unnamed;

/**
 * Input events: a press, hover or focus starts, and ends with the event after it.
 */
public enum SinkEvent {
    Press, Release, HoverEnter, HoverExit, Focus, Unfocus
}
