package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SwipeThresholdCollector<T>(private val downstream: FlowCollector<Float>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
      val p = value as Preferences
      // An unset key yields 0.25f; the unchecked cast above throws if value is not Preferences.
      downstream.emit(p[SettingsStore.Keys.swipeThreshold] ?: 0.25f)
  }
}
