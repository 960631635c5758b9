package unnamed;

/**
 * Two things stopped in turn (body 10); either may be null.
 */
public final class CancelPair {
    public final StopAction first;
    public final StopAction second;

    public CancelPair(StopAction first, StopAction second) {
        this.first = first;
        this.second = second;
    }
}
