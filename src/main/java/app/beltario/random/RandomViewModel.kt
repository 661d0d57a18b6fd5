/*
 * Keeps the Random tab's state as a ShuffleDeck of media ids, a map from id to MediaItem and a
 * RandomUiState flow the UI reads. On creation it mirrors many SettingsStore flows into that state
 * and reacts to folder selections and repository changes by reloading or patching the deck. Most
 * user actions go through act, which runs each block in viewModelScope under a single Mutex, so
 * these blocks never overlap one another or a load. Deck-changing steps end in publish, which
 * recomputes the current and upcoming cards and saves order and position, which load reads back on
 * the next non-fresh deal.
 */
package app.beltario.random

import android.app.Application
import android.app.PendingIntent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.beltario.R
import app.beltario.data.MediaFilter
import app.beltario.data.MediaItem
import app.beltario.data.MediaRepository
import app.beltario.data.SettingsStore
import app.beltario.deck.ShuffleDeck
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keys handed to gridColumns, so the media grid and the folder grid keep separate column counts.
 */
private const val GRID_KEY = "random"
private const val FOLDERS_KEY = "folders"

/** Drives the Random tab: a shuffled deck of the selected folders' media, kept across restarts. */
class RandomViewModel(app: Application) : AndroidViewModel(app) {
    private val repo = MediaRepository(app)
    private val store = SettingsStore(app)
    private val random = Random.Default
    private val lock = Mutex()
    /**
     * Empty until the first selectedFolders emission runs load.
     */
    private var deck = ShuffleDeck(emptyList())
    private var items = mapOf<Long, MediaItem>()

    private val _state = MutableStateFlow(RandomUiState())
    val state: StateFlow<RandomUiState> = _state

    init {
        follow(store.pinnedFolders) { copy(pinned = it) }
        follow(store.randomGridMode) { copy(gridMode = it) }
        follow(store.gridColumns(GRID_KEY)) { copy(gridColumns = it) }
        follow(store.gridColumns(FOLDERS_KEY)) { copy(folderColumns = it) }
        follow(store.undoSeconds) { copy(undoSeconds = it) }
        follow(store.videoSoundOn) { copy(soundOn = it) }
        follow(store.swipeThreshold) { copy(swipeThreshold = it) }
        follow(store.invertGestures) { copy(invertGestures = it) }
        follow(store.immersive) { copy(immersive = it) }
        follow(store.tiltSwipe) { copy(tiltSwipe = it) }
        follow(store.navMode) { copy(navMode = it) }
        follow(store.showFolderRibbon) { copy(showFolderRibbon = it) }
        viewModelScope.launch {
            // A repeated identical selection is dropped here, so it does not reload the deck.
            store.selectedFolders.distinctUntilChanged().collect { selected ->
                act {
                    // Immersive is read before the first card shows, so the chrome does not flash away.
                    _state.update { it.copy(selected = selected, folders = repo.folders(), immersive = store.immersive.first()) }
                    load(fresh = false)
                }
            }
        }
        // Repository change events patch the deck under the same lock as user actions.
        viewModelScope.launch { repo.changes.collect { act { refresh() } } }
    }

    // Read from the store, which earlier taps have already written, rather than from the state.
    fun toggleFolder(path: String) = act {
        val selected = store.selectedFolders.first()
        store.setSelectedFolders(if (path in selected) selected - path else selected + path)
    }

    /**
     * Selects every folder currently listed in the state, so an empty folder list selects nothing.
     */
    fun selectAll() = act { store.setSelectedFolders(_state.value.folders.map { it.relativePath }.toSet()) }

    fun selectNone() = act { store.setSelectedFolders(emptySet()) }

    fun togglePinned(path: String) = act {
        val pinned = store.pinnedFolders.first()
        store.setPinnedFolders(if (path in pinned) pinned - path else pinned + path)
    }

    fun setFilter(filter: MediaFilter) = act {
        _state.update { it.copy(filter = filter) }
        load(fresh = true)
    }

    fun setGridMode(on: Boolean) = act { store.setRandomGridMode(on) }

    fun setGridColumns(columns: Int) = act { store.setGridColumns(GRID_KEY, columns) }

    fun setFolderColumns(columns: Int) = act { store.setGridColumns(FOLDERS_KEY, columns) }

    /** Opens an upcoming item from the grid, as the current card of the single view. */
    fun openFromGrid(id: Long) = act {
        deck.bringToFront(id)
        store.setRandomGridMode(false)
        publish()
    }

    /**
     * The swipe is ignored unless it targets the item that is the deck's current card.
     */
    fun onSwipe(action: SwipeAction, id: Long, run: suspend (PendingIntent) -> Boolean) = act {
        val item = items[id]
        if (item == null || deck.current() != id) return@act
        when (action) {
            SwipeAction.NEXT -> deck.next()
            // At position 0 there is no previous card, so the card springs back instead.
            SwipeAction.PREVIOUS -> if (deck.position > 0) deck.previous() else settle()
            SwipeAction.MOVE -> _state.update { it.copy(picking = true) }
            SwipeAction.TRASH -> request(R.string.trash_failed, { run(repo.trashRequest(listOf(item), true)) }) {
                _state.update { it.copy(undo = Undo.Trash(item, deck.remove(id))) }
            }
        }
        publish()
    }

    /** Moves the current item into [path], from the move sheet. */
    fun move(path: String, run: suspend (PendingIntent) -> Boolean) = act {
        // With no current card, or one missing from the map, nothing happens.
        val item = deck.current()?.let(items::get) ?: return@act
        _state.update { it.copy(picking = false, flying = true) }
        request(R.string.move_failed, { repo.move(item, path, run) }) {
            // For "DCIM/Camera/" trimming gives "DCIM/Camera" and the last segment "Camera"; a
            // path without slashes is used whole.
            val name = path.trim('/').substringAfterLast('/')
            _state.update { it.copy(undo = Undo.Move(item, deck.remove(item.id), path, name)) }
        }
        // Runs whether the move succeeded or not, since folder contents may have changed either
        // way.
        _state.update { it.copy(flying = false, folders = repo.folders()) }
        publish()
    }

    fun cancelMove() = act {
        _state.update { it.copy(picking = false) }
        settle()
    }

    fun toggleFavorite(id: Long, run: suspend (PendingIntent) -> Boolean) = act {
        val item = items[id] ?: return@act
        request(R.string.favorite_failed, { run(repo.favoriteRequest(listOf(item), !item.isFavorite)) }) {
            // The item is read again so isFavorite reflects the new value, keeping the old copy if
            // the read finds nothing; heart is a counter bumped once per success.
            items = items + (id to (repo.item(id) ?: item))
            _state.update { it.copy(heart = it.heart + 1) }
        }
        publish()
    }

    /** Puts the last trashed or moved item back where it stood. */
    fun undo(run: suspend (PendingIntent) -> Boolean) = act {
        val op = _state.value.undo ?: return@act
        // The undo entry is cleared before the request, so after a failed restore it is gone as
        // well.
        _state.update { it.copy(undo = null) }
        request(R.string.restore_failed, {
            when (op) {
                is Undo.Trash -> run(repo.trashRequest(listOf(op.item), false))
                is Undo.Move -> {
                    // A MediaStore move keeps the row; a move by files makes a new one.
                    val moved = repo.item(op.item.id)
                    // If the row still exists it is moved back and keeps its id only when the move
                    // returns true; otherwise moveFile recreates it from toPath and yields the new
                    // id or null.
                    val id = if (moved != null) op.item.id.takeIf { repo.move(moved, op.item.relativePath, run) }
                    else repo.moveFile(op.toPath, op.item.name, op.item.relativePath)
                    id?.let { items = items + (it to (repo.item(it) ?: op.item.copy(id = it))) }
                    if (id != null) deck.reinsert(id, op.index)
                    // A moved item is put back inside the request itself, so the success block
                    // below only restores trashed items.
                    id != null
                }
            }
        }) {
            if (op is Undo.Trash) {
                items = items + (op.item.id to op.item)
                deck.reinsert(op.item.id, op.index)
            }
        }
        _state.update { it.copy(folders = repo.folders()) }
        publish()
    }

    /**
     * Clears the undo only if it is still the one that expired, so an older timeout cannot drop a
     * newer undo.
     */
    fun undoExpired(op: Undo) = _state.update { if (it.undo == op) it.copy(undo = null) else it }

    fun messageShown() = _state.update { it.copy(message = null) }

    fun reshuffle() = act { load(fresh = true) }

    /** Back in the app (not from a share): a new order. */
    fun reshuffleOnReturn() = reshuffle()

    /** Makes [id] the current card, loading it when the deck does not hold it. */
    fun showMedia(id: Long) = act {
        if (id in items) {
            deck.bringToFront(id)
        } else {
            // An id the repository cannot find ends the action with nothing changed.
            items = items + (id to (repo.item(id) ?: return@act))
        }
        // When the card is still not current, it is taken out and put back at the current
        // position.
        if (deck.current() != id) {
            deck.remove(id)
            deck.reinsert(id, deck.position)
        }
        store.setRandomGridMode(false)
        publish()
    }

    private fun act(block: suspend () -> Unit) {
        viewModelScope.launch { lock.withLock { block() } }
    }

    private fun <T> follow(flow: Flow<T>, set: RandomUiState.(T) -> RandomUiState) {
        // These collectors update the state directly, outside the lock used by act.
        viewModelScope.launch { flow.collect { value -> _state.update { it.set(value) } } }
    }

    /** Runs a request with the card held; an error shows [failed], a refusal springs the card back. */
    private suspend fun request(failed: Int, ask: suspend () -> Boolean, done: suspend () -> Unit) {
        // busy stays set through done, so the card is held until the success step has also run.
        _state.update { it.copy(busy = true) }
        val ok = try {
            ask()
        } catch (e: Exception) {
            _state.update { it.copy(message = failed) }
            false
        }
        // Both a thrown error (message set) and a false answer lead to settle.
        if (ok) done() else settle()
        _state.update { it.copy(busy = false) }
    }

    /**
     * A counter gives the UI a new value on each call, even when nothing else in the state
     * changes.
     */
    private fun settle() = _state.update { it.copy(settled = it.settled + 1) }

    private suspend fun media(): Map<Long, MediaItem> {
        val filter = _state.value.filter
        // VIDEOS turns images off, PHOTOS turns videos off, and any other filter asks for both.
        return repo.media(_state.value.selected, images = filter != MediaFilter.VIDEOS, videos = filter != MediaFilter.PHOTOS)
            .associateBy { it.id }
    }

    /** Deals the deck: the saved one, less what is gone and plus what is new, or a fresh shuffle. */
    private suspend fun load(fresh: Boolean) {
        items = media()
        val saved = if (fresh) null else store.savedDeck()
        deck = if (saved == null) {
            ShuffleDeck.shuffled(items.keys, random)
        } else {
            val (order, position) = saved
            val kept = order.filter { it in items }
            // Example: saved order a,b,c,d at position 2 with b gone keeps a,c,d; one missing id
            // lies before the position, so it becomes 1 and c stays current.
            ShuffleDeck(kept, position - order.take(position).count { it !in items })
                .also { it.insertNew(items.keys - kept.toSet(), random) }
        }
        publish()
    }

    /** Media that came or went: new ones are slotted in after the current card. */
    private suspend fun refresh() {
        val now = media()
        (deck.order - now.keys).forEach { deck.remove(it) }
        deck.insertNew(now.keys - deck.order.toSet(), random)
        items = now
        _state.update { it.copy(folders = repo.folders()) }
        publish()
    }

    private suspend fun publish() {
        _state.update { s ->
            s.copy(
                loading = false,
                current = deck.current()?.let(items::get),
                upcoming = deck.order.drop(deck.position).mapNotNull(items::get),
            )
        }
        // The deck is saved on every publish, so a restart resumes from the latest order and
        // position.
        store.saveDeck(deck.order, deck.position)
    }
}
