package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of the suspend lambdas: a Continuation whose resumeWith re-enters invokeSuspend with the
 * result and, once the body returns anything but COROUTINE_SUSPENDED, resumes its completion.
 */
public abstract class SuspendBlock implements Continuation<Object> {
    public final int arity;
    public final Continuation<Object> completion;
    /**
     * The coroutine's context, taken from the completion; null for a template without one.
     */
    public final CoroutineContext savedContext;

    public SuspendBlock(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
        this.savedContext = completion != null ? completion.getContext() : null;
    }

    /**
     * Builds a fresh copy that runs with the given completion; value is the receiver or argument.
     */
    public abstract Continuation<Object> create(Continuation<Object> completion, Object value);

    public abstract Object invokeSuspend(Object result);

    public final CoroutineContext requireContext() {
        if (this.savedContext == null) {
            Failures.illegalState("This continuation has no context");
        }
        return this.savedContext;
    }

    @Override
    public CoroutineContext getContext() {
        return requireContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable thrown) {
            outcome = ResultKt.createFailure(thrown);
        }
        if (this.completion != null) {
            this.completion.resumeWith(outcome);
        }
    }
}
