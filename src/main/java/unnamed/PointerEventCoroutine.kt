/*
 * Runs a pointer-input loop in one of two modes set by the constructor. Mode 0 repeats a caller's
 * gesture block while the outer context stays active, following each round with c.a on the Final
 * pass. Mode 1 waits for a first down, consumes it, and reports to a PressTracker when the press
 * starts and when that pointer is no longer pressed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

class PointerEventCoroutine private constructor(
    val mode: Byte,
    val block: Any,
    val outerContext: Any?,
) {
    constructor(
        outerContext: CoroutineContext,
        block: suspend AwaitPointerEventScope.() -> Unit,
    ) : this(0.toByte(), block, outerContext)

    constructor(tracker: PressTracker) : this(1.toByte(), tracker, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun AwaitPointerEventScope.run() {
        if (mode == 0.toByte()) {
            val outer = outerContext as CoroutineContext
            val gesture = block as suspend AwaitPointerEventScope.() -> Unit
            // Repeats the gesture while the outer context is active; after each gesture,
            // cancelled or not, all pointers must go up first.
            while (outer.isActive) {
                try {
                    gesture(this)
                    androidx.compose.foundation.gestures.c.a(this, PointerEventPass.Final)
                } catch (e: CancellationException) {
                    // A cancellation is rethrown only when the outer context is no longer active.
                    // Otherwise it ends just the current round, and the loop starts over.
                    if (!outer.isActive) {
                        throw e
                    }
                    androidx.compose.foundation.gestures.c.a(this, PointerEventPass.Final)
                }
            }
        } else {
            val tracker = block as PressTracker
            // Passing false also accepts a down that is already consumed.
            val down = awaitFirstDown(false)
            down.consume()
            tracker.onPressStart()
            while (true) {
                val list = awaitPointerEvent().changes
                var found = false
                for (change in list) {
                    if (ValueUtils.sameValue(change.id, down.id) && change.pressed) {
                        found = true
                        break
                    }
                }
                // Ends once no change in the event both has the first pointer's id and is pressed,
                // including when that pointer is missing from the list.
                if (!found) {
                    tracker.onPressEnd()
                    return
                }
            }
        }
    }
}
