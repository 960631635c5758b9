/*
 * Forwards success or failure to a delegate and then shuts the executor down. The finally blocks
 * run the shutdown even when the delegate throws, and that exception still propagates afterwards.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends ResultCallback {
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(ResultCallback callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onSuccess(CallResult result) {
        try {
            this.delegate.onSuccess(result);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            this.delegate.onFailure(t);
        } finally {
            this.executor.shutdown();
        }
    }
}
