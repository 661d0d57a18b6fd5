package app.beltario.slideshow

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.beltario.data.MediaRepository
import app.beltario.data.SettingsStore
import kotlin.random.Random
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The slideshow form's saved choices, and the shows built from them. */
class SlideshowViewModel(app: Application) : AndroidViewModel(app) {
    private val repo = MediaRepository(app)
    private val store = SettingsStore(app)
    /**
     * The same Random is handed to every Slideshow this builds.
     */
    val random: Random = Random.Default

    /** Null until the saved choices are read. */
    val config: StateFlow<SlideshowConfig?> = store.slideshow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The write runs in viewModelScope, so a write still under way when the view model is cleared
     * is cancelled.
     */
    fun update(config: SlideshowConfig) {
        viewModelScope.launch { store.setSlideshow(config) }
    }

    /** The show: the Random tab's selected folders or the favorites, as [config] orders them. */
    suspend fun prepare(config: SlideshowConfig): Slideshow {
        val media = when (config.source) {
            SlideSource.FOLDERS -> repo.media(store.selectedFolders.first())
            SlideSource.FAVORITES -> repo.favorites()
        }
        // Navigation mode and sound are read once here, so later changes apply only to the next
        // show.
        return Slideshow(config, buildSequence(media, config, random), random, store.navMode.first(), store.videoSoundOn.first())
    }
}
