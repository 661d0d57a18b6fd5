package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.coroutineScope

abstract class PointerGestureHandler(
    val scope: GestureScope,
    val callback: Function2<Any?, Any?, Any?>,
    var density: Density
) {
    val tracker = ObjectHolder(8)
    var inProgress = false

    companion object {
        @JvmStatic
        fun consumeAll(event: PointerEvent) {
            val changes = event.changes
            var i = 0
            val size = changes.size
            while (i < size) {
                changes[i].consume()
                i++
            }
        }
    }

    suspend fun runWithScope(block: Function2<Any?, Any?, Any?>) {
        inProgress = true
        // inProgress stays true until coroutineScope returns or throws, which happens only after
        // every child coroutine started in the block has finished.
        try {
            coroutineScope(ScopedBlock(this, block, null, 21))
        } finally {
            inProgress = false
        }
    }
}
