package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the suspend lambdas: a Continuation whose resumeWith re-enters invokeSuspend with the
 * result (a failure as a FailureResult) and, once the body returns anything but
 * COROUTINE_SUSPENDED, resumes its completion.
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

    abstract fun invokeSuspend(result: Any?): Any?

    /**
     * Runs a fresh copy for the value (the receiver or argument) from the start; the completion
     * is the caller's continuation.
     */
    @Suppress("UNCHECKED_CAST")
    open fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, value) as SuspendBlock).invokeSuspend(Unit)

    fun requireContext(): CoroutineContext = savedContext ?: error("This continuation has no context")

    override val context: CoroutineContext
        get() = requireContext()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.fold({ it }, { FailureResult(it) }))
        } catch (thrown: Throwable) {
            completion?.resumeWith(Result.failure(thrown))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(Result.success(outcome))
        }
    }
}
