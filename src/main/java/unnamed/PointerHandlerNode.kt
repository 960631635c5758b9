/*
 * Acts as a pointer input scope over a fixed size and density. It queues the events the host
 * pushes and hands them out one at a time to code that waits for them. Events go into one
 * unbounded channel. Each awaitPointerEventScope call builds a fresh scope object whose
 * awaitPointerEvent takes the next event from that shared channel. Events that arrive while nobody
 * waits stay queued, so none is lost between scopes.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.Channel

/**
 * A node that runs its pointer input handler with itself as the handler's PointerInputScope, at
 * the given size and density. The host hands pointer events in through onPointerEvent, and
 * awaitPointerEvent returns them in order. Kotlin, as Java can't implement the scope's members
 * that take inline classes.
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
        // Touch slop is 8 dp in pixels and is read at each access; density 2.5 gives 20.
        override val touchSlop: Float get() = 8f * density
    }

    private val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun onPointerEvent(event: PointerEvent) {
        // The channel is unbounded, so trySend never fails for lack of room.
        events.trySend(event)
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = object : AwaitPointerEventScope {
        override val density: Float get() = this@PointerHandlerNode.density
        override val fontScale: Float get() = this@PointerHandlerNode.fontScale
        override val size: IntSize get() = this@PointerHandlerNode.size
        override val viewConfiguration: ViewConfiguration get() = this@PointerHandlerNode.viewConfiguration
        // currentEvent starts as an empty event and is replaced by each event received. A new
        // scope starts empty again.
        override var currentEvent = PointerEvent(emptyList())

        // Every call takes the next queued event whatever the pass, and suspends while the queue
        // is empty.
        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = events.receive().also { currentEvent = it }
    }.block()
}
