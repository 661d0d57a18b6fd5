/*
 * Emits the selected folder set for each preferences snapshot it receives.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFoldersCollector(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits an empty set, not null.
        val folders = value[SettingsStore.Keys.selectedFolders] ?: emptySet()
        collector.emit(folders)
    }
}
