/*
 * Callback pair for the outcome of a camera list refresh.
 */
package unnamed;

import java.util.List;

/**
 * Waits for a camera list refresh to complete or fail.
 */
public interface ResultSink {
    void complete(List cameras);

    void fail(Throwable error);
}
