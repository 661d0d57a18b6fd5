/*
 * Maps a preferences stream to SlideshowConfig values by wrapping the downstream collector in a
 * SlideshowConfigCollector.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import app.beltario.slideshow.SlideshowConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SlideshowConfigFlow(private val upstream: Flow<Preferences>) : Flow<SlideshowConfig> {
  override suspend fun collect(collector: FlowCollector<SlideshowConfig>) {
    // Each collect call restarts upstream collection.
    upstream.collect(SlideshowConfigCollector(collector))
  }
}
