package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VideoSoundOnCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
      // An unset key means video sound is off.
      downstream.emit(value[SettingsStore.Keys.videoSoundOn] ?: false)
  }
}
