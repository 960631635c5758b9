package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.awaitCancellation

/**
 * A node that runs its pointer input handler with itself as the handler's PointerInputScope, at
 * the given size and density. Plain stand-in for the host's input system: this host delivers no
 * pointer events, so awaitPointerEventScope waits until it is cancelled. Kotlin, as Java can't
 * implement the scope's members that take inline classes.
 */
class PointerHandlerNode(
    @JvmField var pointerInputHandler: PointerInputEventHandler,
    private val width: Int,
    private val height: Int,
    override val density: Float,
) : PointerInputScope {
    override val fontScale: Float get() = 1f
    override val size: IntSize get() = IntSize(width, height)
    override val viewConfiguration: ViewConfiguration = object : ViewConfiguration {
        override val longPressTimeoutMillis: Long get() = 400L
        override val doubleTapTimeoutMillis: Long get() = 300L
        override val doubleTapMinTimeMillis: Long get() = 40L
        override val touchSlop: Float get() = 8f * density
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = awaitCancellation()
}
