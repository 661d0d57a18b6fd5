/*
 * Gets a TextClassifier and then runs the block with it, with each step under its own time limit.
 * The holder's mutex guards only the lookup, so only one caller at a time can replace a missing or
 * destroyed classifier.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TextClassifierWarmup(
    val owner: TextClassifierHolder,
    val block: Function2<Any?, Any?, Any?>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val mutexRef = this.owner.mutex
        mutexRef.lock(null)
        val textClassifier: TextClassifier?
        try {
            val existing = this.owner.textClassifier
            textClassifier =
                if (existing == null || existing.isDestroyed) {
                    val timeout = 300L.toDuration(DurationUnit.MILLISECONDS)
                    kotlinx.coroutines.e0.c(timeout, SharedSuspendBlock(this.owner, null, 1.toByte())) as TextClassifier?
                } else {
                    existing
                }
        } finally {
            // Released in finally, so a failure or cancellation during creation does not leave the
            // mutex held.
            mutexRef.unlock(null)
        }
        val timeout = 200L.toDuration(DurationUnit.MILLISECONDS)
        // Runs outside the lock with a 200 ms limit. The classifier handed over here may be null.
        return kotlinx.coroutines.e0.c(timeout, SharedTaskBlock(textClassifier, block, null, 22.toByte()))
    }
}
