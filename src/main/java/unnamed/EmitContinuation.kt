/*
 * Holds the state for resuming a suspended emitter.emit call. On resume it stores the result, sets
 * label's sign bit and calls emit again, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation(
    @JvmField val emitter: ValueEmitter,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as resumed.
        label = label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
