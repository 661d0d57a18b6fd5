package app.beltario.random

import app.beltario.data.Folder
import app.beltario.data.MediaFilter
import app.beltario.data.MediaItem
import app.beltario.data.NavMode

/** What the Random tab shows; `upcoming` starts with the current item. */
data class RandomUiState(
    val loading: Boolean = true,
    val current: MediaItem? = null,
    val upcoming: List<MediaItem> = emptyList(),
    val folders: List<Folder> = emptyList(),
    val selected: Set<String> = emptySet(),
    val pinned: List<String> = emptyList(),
    val filter: MediaFilter = MediaFilter.ALL,
    val gridMode: Boolean = false,
    val gridColumns: Int = 4,
    val folderColumns: Int = 4,
    /** The move sheet is open for the current item. */
    val picking: Boolean = false,
    /** A request is under way. */
    val busy: Boolean = false,
    /** Bumped to spring the card back to rest. */
    val settled: Int = 0,
    /** The card flies away while it is moved. */
    val flying: Boolean = false,
    /** Bumped to play the heart burst. */
    val heart: Int = 0,
    val undo: Undo? = null,
    val undoSeconds: Int = 5,
    /** A string resource to show once. */
    val message: Int? = null,
    val soundOn: Boolean = false,
    val swipeThreshold: Float = 0.25f,
    val invertGestures: Boolean = false,
    val immersive: Boolean = true,
    val tiltSwipe: Boolean = true,
    val navMode: NavMode = NavMode.SWIPE,
    val showFolderRibbon: Boolean = true,
)

enum class SwipeAction { NEXT, PREVIOUS, TRASH, MOVE }

/** The last trash or move, which the snackbar can undo; `index` is where the card stood in the deck. */
sealed interface Undo {
    /**
     * The item is kept whole, so undo has its full row and not just its id.
     */
    val item: MediaItem
    val index: Int

    /**
     * Trash records only the item and its deck index.
     */
    data class Trash(override val item: MediaItem, override val index: Int) : Undo

    /**
     * A move also records where the item went, as both a path and the name to show.
     */
    data class Move(override val item: MediaItem, override val index: Int, val toPath: String, val toName: String) : Undo
}
