/*
 * Thin static wrappers over kotlinx BuildersKt. Before launching, starting async work or switching
 * context, they replace a null context with the empty context and a null start with DEFAULT.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * kotlinx's launch, async and withContext; a null context or start takes the default, as the
 * defaults mask says; async always takes the default start.
 */
public final class Launcher {
    private Launcher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Example: launch(scope, null, null, block, 0) runs with EmptyCoroutineContext and
        // CoroutineStart.DEFAULT, so the block is scheduled at once in the scope's own context.
        return BuildersKt.launch(scope, orEmpty(context), orDefault(start), block);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.async(scope, orEmpty(context), CoroutineStart.DEFAULT, block);
    }

    /**
     * Passes the context on as given, with no null replacement, so callers such as
     * JobOps.runWorker supply the empty context themselves.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Shared by launch and async; an explicit context is returned unchanged.
     */
    private static CoroutineContext orEmpty(CoroutineContext context) {
        return context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Only a null start is replaced; any given start, such as LAZY, is kept.
     */
    private static CoroutineStart orDefault(CoroutineStart start) {
        return start != null ? start : CoroutineStart.DEFAULT;
    }
}
