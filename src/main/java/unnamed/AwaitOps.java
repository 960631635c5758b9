/*
 * Java-callable wrapper for kotlinx's awaitAll; the continuation resumes with every deferred's
 * result, in the collection's order.
 */
package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

/**
 * kotlinx's awaitAll.
 */
public final class AwaitOps {
    private AwaitOps() {
    }

    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }
}
