/*
 * Subclasses kotlinx's ScopeCoroutine so that a child scope can run under the given context and
 * later resume the waiting continuation with its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * kotlinx's scope coroutine: a child scope that resumes continuation once its block and children
 * end.
 */
public final class ScopedContinuation extends ScopeCoroutine<Object> {
    public ScopedContinuation(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
