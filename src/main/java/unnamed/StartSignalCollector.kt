/*
 * Sends one START signal downstream the first time a positive count arrives; the shared started
 * flag suppresses all later ones.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StartSignalCollector(
    val started: Ref.BooleanRef,
    val source: FlowCollector<SignalType>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            if (!started.element) {
                started.element = true
                source.emit(SignalType.START)
            }
        }
    }
}
