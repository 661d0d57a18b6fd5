/*
 * Projects each upstream preferences snapshot onto the randomGridMode flag, or false when it is
 * unset.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RandomGridModeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equal consecutive values are emitted again, because nothing here filters out duplicates.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsStore.Keys.randomGridMode] ?: false)
        }
    }
}
