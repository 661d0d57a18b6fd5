package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.jvm.internal.Ref

class DragOrUpAwaiter(
    private val timeoutMillis: Long,
    private val dragState: Ref.LongRef,
) : suspend (AwaitPointerEventScope) -> DragResult {
    override suspend fun invoke(b1: AwaitPointerEventScope): DragResult {
        val a1 = androidx.compose.foundation.gestures.a.d(
            b1,
            this.timeoutMillis,
            RangeFilter(dragState, 17)
        )
        // The stored offset counts only when it is not the packed "unspecified" marker.
        return if (a1 == null || (dragState.element and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            val a2 = kotlin.collections.i.v(b1.currentEvent.changes)
            // Without a reported drag, a released pointer ends the gesture as Up and its change is
            // consumed so no one else handles it. Any other state is a Cancel.
            if (PointerChangeUtils.isReleased(a2)) {
                a2.consume()
                DragResult.Up
            } else {
                DragResult.Cancel
            }
        } else {
            DragResult.Drag
        }
    }
}
