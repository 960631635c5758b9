package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.AwaitKt;

/**
 * kotlinx's awaitAll, and the empty coroutine context.
 */
public final class AwaitOps {
    private AwaitOps() {
    }

    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }

    public static CoroutineContext emptyContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
