/*
 * Exposes each setting on the settings screen as a StateFlow. Each starts collecting at once and
 * shows its default until the store emits. save runs any SettingsStore change in a coroutine; for
 * example, save { setTheme(ThemeMode.DARK) }. The store shares one DataStore with the other view
 * models, so a change made here also reaches their flows.
 */
package app.beltario.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.beltario.data.NavMode
import app.beltario.data.SettingsStore
import app.beltario.data.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Every setting of the settings screen, and [save] to change one. */
class SettingsViewModel(app: Application) : AndroidViewModel(app) {
    private val store = SettingsStore(app)

    val theme = store.theme.state(ThemeMode.SYSTEM)
    val swipeThreshold = store.swipeThreshold.state(0.25f)
    val invertGestures = store.invertGestures.state(false)
    val navMode = store.navMode.state(NavMode.SWIPE)
    val videoSoundOn = store.videoSoundOn.state(false)
    val undoSeconds = store.undoSeconds.state(5)
    val immersive = store.immersive.state(true)
    val tiltSwipe = store.tiltSwipe.state(true)
    val showRibbon = store.showFolderRibbon.state(true)

    /**
     * The caller does not wait for the write; the new value arrives through the flows above.
     */
    fun save(change: suspend SettingsStore.() -> Unit) {
        viewModelScope.launch { store.change() }
    }

    private fun <T> Flow<T>.state(initial: T) = stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
