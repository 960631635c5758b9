/*
 * Drives a chain of suspend-lambda continuations by hand. invoke clones a block with create and
 * runs its first step; later resumes arrive at resumeWith, which uses the saved context's
 * dispatcher to choose between dispatching and running inline. complete then walks up the
 * completion chain in a loop, feeding each block's outcome to its parent until a body suspends or
 * a non-SuspendBlock takes the Result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the suspend lambdas: a Continuation whose resumeWith re-enters invokeSuspend with the
 * result (a failure as a FailureResult) in its context's dispatcher and, once the body returns
 * anything but COROUTINE_SUSPENDED, resumes its completion.
 */
abstract class SuspendBlock(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    /**
     * The coroutine's context, taken from the completion; null for a template without one.
     */
    @JvmField val savedContext: CoroutineContext? = completion?.context

    /**
     * Builds a fresh copy that runs with the given completion; value is the receiver or argument.
     */
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /**
     * Steps the state machine and returns COROUTINE_SUSPENDED to pause or the final value; a
     * failure arrives wrapped in FailureResult, so implementations must check for it before using
     * the value.
     */
    abstract fun invokeSuspend(result: Any?): Any?

    /**
     * Runs a fresh copy for the value (the receiver or argument) from the start; the completion
     * is the caller's continuation.
     */
    @Suppress("UNCHECKED_CAST")
    open fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, value) as SuspendBlock).invokeSuspend(Unit)

    /**
     * Throws IllegalStateException for a block built with a null completion, such as a template
     * used only for create.
     */
    fun requireContext(): CoroutineContext = savedContext ?: error("This continuation has no context")

    override val context: CoroutineContext
        get() = requireContext()

    /**
     * Passes savedContext rather than context, so a block without a completion runs inline instead
     * of throwing.
     */
    override fun resumeWith(result: Result<Any?>) = resume(savedContext, completion) { enter(result) }

    /**
     * Folds the Result so invokeSuspend sees either the plain value or a FailureResult wrapping
     * the Throwable.
     */
    private fun enter(result: Result<Any?>): Any? = invokeSuspend(result.fold({ it }, { FailureResult(it) }))

    companion object {
        /**
         * Runs body, dispatched when the context's dispatcher says a dispatch is needed, and
         * resumes the completion with what it returns unless that is COROUTINE_SUSPENDED; a
         * completion that is itself a SuspendBlock is re-entered at once on the same thread.
         */
        @JvmStatic
        fun resume(context: CoroutineContext?, completion: Continuation<Any?>?, body: () -> Any?) {
            // A null context, or an interceptor that is not a CoroutineDispatcher, means the body
            // runs inline.
            val dispatcher = context?.get(ContinuationInterceptor) as? CoroutineDispatcher
            if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
                // The whole chain walk runs inside the dispatched Runnable, on the dispatcher's
                // thread.
                dispatcher.dispatch(context, Runnable { complete(completion, body) })
            } else {
                complete(completion, body)
            }
        }

        // Loops instead of recursing, so a deep chain of nested SuspendBlocks uses constant stack.
        private fun complete(first: Continuation<Any?>?, firstBody: () -> Any?) {
            var next = first
            var body = firstBody
            while (true) {
                // An exception from the body becomes a failed Result, which the next block
                // receives as a FailureResult through enter.
                val outcome = runCatching { body() }
                // getOrNull is null for a failure, so only a real suspension stops the walk here;
                // resumeWith restarts it later.
                if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
                val block = next as? SuspendBlock
                // The first completion that is not a SuspendBlock gets the Result directly and
                // ends the walk; a null completion drops it.
                if (block == null) {
                    next?.resumeWith(outcome)
                    return
                }
                // Moves one level up: with blocks A then B then a plain continuation C, A's
                // outcome enters B, and B's outcome goes to C's resumeWith.
                body = { block.enter(outcome) }
                next = block.completion
            }
        }
    }
}
