package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InvertGesturesCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
      val p = value as Preferences
      // An unset key means gestures are not inverted; non-Preferences values fail the cast.
      downstream.emit(p[SettingsStore.Keys.invertGestures] ?: false)
  }
}
