/*
 * Resumes a SuspendingTask by storing the resumed result, setting the sign bit of label and
 * re-entering execute with this continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(val receiver: SuspendingTask, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        val task = receiver
        this.result = result
        label = label or Integer.MIN_VALUE

        return task.execute(this)
    }
}
