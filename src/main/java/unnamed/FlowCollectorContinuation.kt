/*
 * Holds the result and label of a suspended flow collection. Each resume stores the result, sets
 * the sign bit of state, and re-enters c.f with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class FlowCollectorContinuation(
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var resultRef: Ref.BooleanRef? = null
    @JvmField var collector: FlowSource? = null
    @JvmField var value: Any? = null
    @JvmField var state: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        this.state = this.state or Int.MIN_VALUE
        return kotlinx.coroutines.flow.c.f(null, this)
    }
}
