package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the worker's delayed action.
fun delayedActionBlock(worker: Worker): suspend CoroutineScope.() -> Unit = {
    worker.runDelayedAction()
}
