package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowFolderRibbonCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked generic T is cast to Preferences; any other value throws here.
        val showFolderRibbon: Boolean = (value as Preferences)[SettingsStore.Keys.showFolderRibbon]
            ?: true // default true
        // An absent key emits true, so the ribbon shows until explicitly disabled.
        collector.emit(showFolderRibbon)
    }
}
