/*
 * Waits for a drag through gestures.a.d with the given timeout and a RangeFilter over dragState,
 * then classifies the result. It returns Drag when a drag came back and dragState holds a stored
 * offset. Otherwise it looks at the change that CollectionsKt.v takes from the current event: a
 * release is consumed and gives Up, and anything else gives Cancel.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.jvm.internal.Ref

class DragOrUpAwaiter(
    private val timeoutMillis: Long,
    private val dragState: Ref.LongRef,
) : suspend (AwaitPointerEventScope) -> DragResult {
    override suspend fun invoke(scope: AwaitPointerEventScope): DragResult {
        val drag = androidx.compose.foundation.gestures.a.d(
            scope,
            timeoutMillis,
            RangeFilter(dragState, 17)
        )
        // The stored offset counts only when it is not the packed "unspecified" marker.
        return if (drag == null || (dragState.element and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            val change = kotlin.collections.CollectionsKt.v(scope.currentEvent.changes)
            if (PointerChangeUtils.isReleased(change)) {
                change.consume()
                DragResult.Up
            } else {
                DragResult.Cancel
            }
        } else {
            DragResult.Drag
        }
    }
}
