/*
 * Presents preferences as a flow of undo delays, with each snapshot mapped through
 * UndoSecondsCollector, which defaults to 5 seconds.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UndoSecondsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(UndoSecondsCollector(collector))
    }
}
