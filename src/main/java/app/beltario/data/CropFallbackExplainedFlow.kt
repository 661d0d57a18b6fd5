/*
 * Turns each upstream preferences snapshot into the cropFallbackExplained flag, emitting false
 * whenever the key is absent.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CropFallbackExplainedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each new collector subscribes to upstream anew.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsStore.Keys.cropFallbackExplained] ?: false)
        }
    }
}
