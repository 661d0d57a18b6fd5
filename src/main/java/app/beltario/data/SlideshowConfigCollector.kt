/*
 * Adapts a SlideshowConfig collector so it accepts preferences, passing each snapshot's slideshow
 * value through slideshowConfigFromJson and forwarding the result downstream.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import app.beltario.slideshow.SlideshowConfig
import app.beltario.slideshow.slideshowConfigFromJson
import kotlinx.coroutines.flow.FlowCollector

class SlideshowConfigCollector(private val collector: FlowCollector<SlideshowConfig>) : FlowCollector<Preferences> {
    /**
     * Parsing repeats for every snapshot, whether or not the value changed.
     */
    override suspend fun emit(value: Preferences) {
        // A missing slideshow key passes null to slideshowConfigFromJson.
        collector.emit(slideshowConfigFromJson(value[SettingsStore.Keys.slideshow]))
    }
}
