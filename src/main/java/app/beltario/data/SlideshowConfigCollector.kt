package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import app.beltario.slideshow.SlideshowConfig
import app.beltario.slideshow.slideshowConfigFromJson
import kotlinx.coroutines.flow.FlowCollector

class SlideshowConfigCollector<T>(private val collector: FlowCollector<SlideshowConfig>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException unless T is Preferences. A missing slideshow key
        // passes null to slideshowConfigFromJson.
        collector.emit(slideshowConfigFromJson((value as Preferences)[SettingsStore.Keys.slideshow]))
    }
}
