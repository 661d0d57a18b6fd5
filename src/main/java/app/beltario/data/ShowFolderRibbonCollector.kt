/*
 * Reads the folder-ribbon flag from each Preferences snapshot and passes it on, so downstream gets
 * one Boolean per snapshot.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowFolderRibbonCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val showFolderRibbon: Boolean = value[SettingsStore.Keys.showFolderRibbon]
            ?: true // default true
        collector.emit(showFolderRibbon)
    }
}
