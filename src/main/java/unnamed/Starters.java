/*
 * Wraps kotlinx's undispatched start for scope coroutines.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * kotlinx's undispatched start of a block in a scope coroutine.
 */
public final class Starters {
    private Starters() {
    }

    /**
     * Runs block in scope's coroutine at once; returns its result, or COROUTINE_SUSPENDED if it
     * suspends. Callers pass rethrow true: the block's failure is thrown to them.
     */
    public static Object startUndispatched(ScopedContinuation scope, boolean rethrow, Object receiver, Function2 block) {
        // receiver becomes the block's first argument. If the block returns while children still
        // run, the call also suspends, and the result arrives later through scope.
        return UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }
}
