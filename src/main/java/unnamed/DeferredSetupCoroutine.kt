/*
 * Waits for the state to be ready, then, if a holder exists and the current text is non-empty with
 * a non-collapsed range, runs the classify block through TextClassifierWarmup on the holder's work
 * context.
 */
package unnamed

import kotlinx.coroutines.withContext

class DeferredSetupCoroutine(
    val target: TextClassificationState,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = this.target

        state.awaitReady()

        val pair = state.currentTextAndRange()
        if (pair != null) {
            val text = pair.first as String
            val range = (pair.second as PackedRange).packedValue
            val holder = state.classifierHolder

            if (holder != null) {
                if (!(text.length == 0 || PackedRange.isCollapsed(range))) {
                    val classify = ClassifyTextBlock(range, holder, text, null)
                    withContext(holder.workContext, TextClassifierWarmup(holder, classify))
                }
            }
        }
        // Set on every path, even when there is no text, no holder or an empty selection.
        state.setupComplete = true
    }
}
