/*
 * Emits the undo delay in seconds for each preferences snapshot.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UndoSecondsCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Falls back to 5 when the key is unset.
        val undoSeconds = value[SettingsStore.Keys.undoSeconds] ?: 5
        collector.emit(undoSeconds)
    }
}
