/*
 * Exposes the swipe threshold as a Flow<Float> by collecting preferences upstream through a
 * SwipeThresholdCollector per collect call.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeThresholdFlow(private val upstream: Flow<Preferences>) : Flow<Float> {
  override suspend fun collect(collector: FlowCollector<Float>) {
    upstream.collect(SwipeThresholdCollector(collector))
  }
}
