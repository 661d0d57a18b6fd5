package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TiltSwipeCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream emits anything other than
        // Preferences.
        val tiltSwipe: Boolean = (value as Preferences)[SettingsStore.Keys.tiltSwipe]
            ?: true // default true
        // An unset key yields true, so tilt swipe starts enabled.
        collector.emit(tiltSwipe)
    }
}
