/*
 * Runs block once with receiver and this continuation, then hands back the resumed result, and
 * refuses any third resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendBlock(completion: Continuation<Any?>?, context: CoroutineContext?, val block: (Any?, Any?) -> Any?, val receiver: Continuation<Any?>) : ContinuationImpl(completion, context) {
    var state: Byte = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        return if (this.state.toInt() == 0) {
            this.state = 1
            result.throwOnFailure()
            // If block suspends, the next resume enters the state-1 branch and returns that
            // result.
            block(receiver, this)
        } else if (this.state.toInt() == 1) {
            this.state = 2
            result.throwOnFailure()
            result
        } else {
            // Reached when resumed after state 2, that is, after completing.
            Errors.raise("This coroutine had already completed")
            null
        }
    }
}
