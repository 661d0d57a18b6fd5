/*
 * Holds the saved locals and resume state of a suspended gesture routine. Its fields keep the
 * callback, scopes, state and offset across suspensions, and invokeSuspend stores the resumed
 * value before re-entering the routine.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class GestureContinuation(completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var callback: Function1<Any?, Any?>? = null
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var state: GestureState? = null
    @JvmField var innerScope: AwaitPointerEventScope? = null
    @JvmField var offsetRef: Ref.LongRef? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as resumed.
        label = label or Int.MIN_VALUE
        // Re-enters the routine with this object as its continuation, so the saved fields and
        // label travel back to it.
        return androidx.compose.foundation.gestures.a.j(null, 0L, null, this)
    }
}
