package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VideoSoundOnCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
      val p = value as Preferences
      // An unset key means video sound is off; non-Preferences values fail the cast.
      downstream.emit(p[SettingsStore.Keys.videoSoundOn] ?: false)
  }
}
