/*
 * volatile makes each write visible to readers on other threads.
 */
package unnamed;

/**
 * The current time in milliseconds, written every second by ResumableLambda body 19.
 */
public final class TimeState {
    public volatile long value;
}
