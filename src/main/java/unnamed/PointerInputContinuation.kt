/*
 * Bundles a coroutine scope, a press state and four callbacks. When invoked in a pointer-event
 * scope, it passes them all, with that scope as receiver, to d.g in constructor order.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class PointerInputContinuation(
    val scope: CoroutineScope,
    val pointerState: PointerPressState,
    val onDown: (PointerInputChange) -> Unit,
    val onMove: (PointerInputChange) -> Unit,
    val onTransform: Function3<Any?, Any?, Any?, Any?>,
    val onUp: (PointerInputChange) -> Unit,
) {
    suspend operator fun AwaitPointerEventScope.invoke(): Unit {
        // The arguments go in this exact order, so reordering them would hand callbacks to the
        // wrong parameters.
        androidx.compose.foundation.gestures.d.g(
            this,
            this@PointerInputContinuation.scope,
            this@PointerInputContinuation.pointerState,
            this@PointerInputContinuation.onDown,
            this@PointerInputContinuation.onMove,
            this@PointerInputContinuation.onTransform,
            this@PointerInputContinuation.onUp,
        )

        return Unit
    }
}
