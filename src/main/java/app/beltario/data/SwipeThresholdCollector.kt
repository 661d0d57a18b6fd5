/*
 * Reads the swipe-threshold Float from each preferences snapshot and passes it on, one downstream
 * emit per upstream emit.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SwipeThresholdCollector(private val downstream: FlowCollector<Float>) :
    FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
      // An unset key yields 0.25f.
      downstream.emit(value[SettingsStore.Keys.swipeThreshold] ?: 0.25f)
  }
}
