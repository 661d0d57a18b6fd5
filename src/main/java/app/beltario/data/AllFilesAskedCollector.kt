/*
 * Reads the all-files-asked flag from each Preferences snapshot and passes it to the wrapped
 * collector, one Boolean per snapshot.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AllFilesAskedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val allFilesAsked: Boolean = value[SettingsStore.Keys.allFilesAsked]
            ?: false // default false
        collector.emit(allFilesAsked)
    }
}
