/*
 * Maps each preferences snapshot to the column count stored for one key.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class GridColumnsCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry yields 4.
        downstream.emit(value[SettingsStore.Keys.gridColumns(key)] ?: 4)
    }
}
