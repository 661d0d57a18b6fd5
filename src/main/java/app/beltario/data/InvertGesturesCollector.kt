package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InvertGesturesCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
      // An unset key means gestures are not inverted.
      downstream.emit(value[SettingsStore.Keys.invertGestures] ?: false)
  }
}
