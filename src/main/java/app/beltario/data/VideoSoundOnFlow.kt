package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the video sound setting through VideoSoundOnCollector.
 */
class VideoSoundOnFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection of this flow collects upstream afresh, with a new
        // VideoSoundOnCollector wrapping the downstream collector.
        upstream.collect(VideoSoundOnCollector(collector))
    }
}
