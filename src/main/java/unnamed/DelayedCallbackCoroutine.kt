/*
 * Runs one of two suspending jobs chosen by kind. Kind 0 waits the given duration and then resumes
 * the owner's pending continuation, if there is one, with a DurationResult. Kind 1 does the same
 * ready-wait and classification warm-up as DeferredSetupCoroutine but does not mark setup
 * complete.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCallbackCoroutine private constructor(
    val kind: Byte,
    val duration: Long,
    val target: Any,
) {
    /**
     * Kind 0. For example, a duration of 100 waits 92 and then 8. A duration under 8 makes the
     * first delay non-positive, so it returns at once.
     */
    constructor(duration: Long, owner: PendingResultOwner) : this(0.toByte(), duration, owner)

    constructor(state: TextClassificationState) : this(1.toByte(), 0L, state)

    suspend fun run(): Unit {
        if (this.kind == 0.toByte()) {
            val owner = this.target as PendingResultOwner
            // The last 8 ms of the duration are waited for separately.
            delay(duration - 8L)
            delay(8L)
            // Read only after both delays, so a continuation cleared in the meantime is not
            // resumed.
            val pending = owner.pendingContinuation
            if (pending != null) {
                val value = DurationValue(duration)
                pending.k(kotlin.Result.a(DurationResult(value)))
            }
        } else {
            val state = this.target as TextClassificationState
            state.awaitReady()
            val pair = state.currentTextAndRange()
            if (pair != null) {
                val text = pair.first as String
                val range = (pair.second as PackedRange).packedValue
                val holder = state.classifierHolder
                if (holder != null) {
                    if (text.length != 0 && !PackedRange.isCollapsed(range)) {
                        val classify = ClassifyTextBlock(range, holder, text, null)
                        withContext(holder.workContext, TextClassifierWarmup(holder, classify))
                    }
                }
            }
        }

        return Unit
    }
}
