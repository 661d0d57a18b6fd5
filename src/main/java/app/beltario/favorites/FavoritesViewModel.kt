/*
 * Holds the favorite items as a StateFlow that stays null until the first load. The list is
 * reloaded at start and on each emission of `repo.changes`. Viewer settings are StateFlows started
 * at once, which show their defaults until the store emits. toggleFavorite asks the repository for
 * a request that flips the item's favorite flag, passes it to the caller's launcher, and reloads
 * only when consent is given.
 */
package app.beltario.favorites

import android.app.Application
import android.app.PendingIntent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.beltario.data.MediaItem
import app.beltario.data.MediaRepository
import app.beltario.data.NavMode
import app.beltario.data.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The favorites, reloaded whenever the MediaStore changes, and the viewer's settings. */
class FavoritesViewModel(app: Application) : AndroidViewModel(app) {
    private val repo = MediaRepository(app)
    private val store = SettingsStore(app)

    private val _items = MutableStateFlow<List<MediaItem>?>(null)
    /** Null while loading. */
    val items: StateFlow<List<MediaItem>?> = _items
    val columns = store.gridColumns(GRID_KEY).state(4)
    val immersive = store.immersive.state(true)
    val tilt = store.tiltSwipe.state(true)
    val navMode = store.navMode.state(NavMode.SWIPE)
    val threshold = store.swipeThreshold.state(0.25f)
    val showRibbon = store.showFolderRibbon.state(true)

    init {
        viewModelScope.launch { reload() }
        // Runs in its own coroutine because collect never returns while changes keep coming.
        viewModelScope.launch { repo.changes.collect { reload() } }
    }

    fun setColumns(columns: Int) {
        viewModelScope.launch { store.setGridColumns(GRID_KEY, columns) }
    }

    fun toggleFavorite(item: MediaItem, run: suspend (PendingIntent) -> Boolean) {
        // The request asks for the opposite of the item's current flag. If `run` returns false,
        // the list is left as it is.
        viewModelScope.launch { if (run(repo.favoriteRequest(listOf(item), !item.isFavorite))) reload() }
    }

    private suspend fun reload() {
        _items.value = repo.favorites()
    }

    /**
     * Eager sharing starts collecting at once, so each value is ready before any screen
     * subscribes.
     */
    private fun <T> Flow<T>.state(initial: T) = stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
