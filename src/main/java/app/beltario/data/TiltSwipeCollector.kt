/*
 * Reads the tilt-swipe flag from each Preferences snapshot and passes it downstream.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TiltSwipeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val tiltSwipe: Boolean = value[SettingsStore.Keys.tiltSwipe]
            ?: true // default true
        // Emits even when the value is unchanged, because nothing here drops repeated values.
        collector.emit(tiltSwipe)
    }
}
