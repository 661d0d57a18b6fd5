/*
 * Waits for a first press in the Initial pass and ignores it unless it comes from touch or stylus.
 * If the pointer is still down when a timeout from the view configuration runs out, it launches a
 * press notification for the callback, then waits for the pointer to lift or cancel and consumes
 * that change. Once the timed wait has begun, the pressed flag is set back to false however the
 * wait ends.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DragGestureCollector(
    val scope: CoroutineScope,
    val callback: ScopeOwner
) {
    suspend fun invoke(pointerEvent: AwaitPointerEventScope) {
        val pressed = MutableStateFlow(false)
        val timeoutMillis = pointerEvent.viewConfiguration.c()
        val pass = PointerEventPass.Initial

        val firstDownTracking = pointerEvent.awaitFirstDown(pass = pass)
        // Mouse and other pointer types end here, before any timeout starts.
        if (firstDownTracking.type != PointerType.Touch && firstDownTracking.type != PointerType.Stylus) {
            return
        }
        try {
            try {
                // If this block finishes within the timeout, nothing is launched; only a
                // PointerTimeoutException leads to the notification.
                pointerEvent.withTimeout(timeoutMillis, TimeoutWaitBlock(pass))
            } catch (e: PointerTimeoutException) {
                // The pointer stayed down past the timeout: notify and wait for it to lift
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = PressNotifyBlock(pressed, callback))
                pointerEvent.waitForUpOrCancellation(pass)?.consume()
            }
        } finally {
            // tryEmit on a MutableStateFlow never suspends, so this reset still runs inside
            // finally while the coroutine is being cancelled.
            pressed.tryEmit(false)
        }
    }
}
