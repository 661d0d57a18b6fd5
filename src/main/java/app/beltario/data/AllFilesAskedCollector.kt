package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AllFilesAskedCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casting T to Preferences throws ClassCastException for any other emitted type.
        val allFilesAsked: Boolean = (value as Preferences)[SettingsStore.Keys.allFilesAsked]
            ?: false // default false
        // A missing key emits false, meaning all-files has not been asked yet.
        collector.emit(allFilesAsked)
    }
}
