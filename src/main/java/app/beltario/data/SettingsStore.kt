/*
 * Keeps the app's settings and saved state in a Preferences DataStore. Every read is a Flow built
 * on one shared `data` stream, and every write goes through the private `edit` helper. The
 * companion caches one DataStore per file, so each SettingsStore built on the same context reads
 * and writes the same store. The saved deck is kept as a comma-joined id string plus a position,
 * and choosing new folders clears it in the same write. Enums are kept by name, pinned folders as
 * one newline-joined string, and the slideshow config as JSON.
 */
package app.beltario.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.beltario.slideshow.SlideshowConfig
import app.beltario.slideshow.toJson
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The app's settings and saved state, in one DataStore file per process. */
class SettingsStore(context: Context) {
    /**
     * Comes from the shared cache, so several view models can each build a SettingsStore without
     * opening the file twice.
     */
    private val store = storeFor(context)
    /**
     * Each read below maps or wraps this single stream, so any write is seen by every reader of
     * this store.
     */
    private val data = store.data

    object Keys {
        val allFilesAsked = booleanPreferencesKey("all_files_asked")
        val cropFallbackExplained = booleanPreferencesKey("crop_fallback_explained")
        val deckOrder = stringPreferencesKey("deck_order")
        val deckPosition = intPreferencesKey("deck_position")
        /**
         * One key per grid, so each grid keeps its own column count; for example, key "folders"
         * becomes "grid_columns_folders".
         */
        fun gridColumns(key: String) = intPreferencesKey("grid_columns_$key")
        val immersive = booleanPreferencesKey("immersive")
        val invertGestures = booleanPreferencesKey("invert_gestures")
        val navMode = stringPreferencesKey("nav_mode")
        val pinnedFolders = stringPreferencesKey("pinned_folders")
        val randomGridMode = booleanPreferencesKey("random_grid_mode")
        val selectedFolders = stringSetPreferencesKey("selected_folders")
        val showFolderRibbon = booleanPreferencesKey("show_folder_ribbon")
        val slideshow = stringPreferencesKey("slideshow")
        val swipeThreshold = floatPreferencesKey("swipe_threshold")
        val theme = stringPreferencesKey("theme")
        val tiltSwipe = booleanPreferencesKey("tilt_swipe")
        val undoSeconds = intPreferencesKey("undo_seconds")
        val videoSoundOn = booleanPreferencesKey("video_sound_on")
    }

    val allFilesAsked: Flow<Boolean> = AllFilesAskedFlow(data)
    val cropFallbackExplained: Flow<Boolean> = CropFallbackExplainedFlow(data)
    val immersive: Flow<Boolean> = ImmersiveFlow(data)
    val invertGestures: Flow<Boolean> = InvertGesturesFlow(data)
    /**
     * setNavMode writes the enum's name; when the key is absent, the mode reads as SWIPE.
     */
    val navMode: Flow<NavMode> = data.map { p -> p[Keys.navMode]?.let { NavMode.valueOf(it) } ?: NavMode.SWIPE }
    /**
     * setPinnedFolders writes the paths joined by "\n", in the order given.
     */
    val pinnedFolders: Flow<List<String>> = flow { data.collect(PinnedFoldersCollector(this)) }
    val randomGridMode: Flow<Boolean> = RandomGridModeFlow(data)
    val selectedFolders: Flow<Set<String>> = SelectedFoldersFlow(data)
    val showFolderRibbon: Flow<Boolean> = ShowFolderRibbonFlow(data)
    val slideshow: Flow<SlideshowConfig> = SlideshowConfigFlow(data)
    val swipeThreshold: Flow<Float> = SwipeThresholdFlow(data)
    val theme: Flow<ThemeMode> = ThemeModeFlow(data)
    val tiltSwipe: Flow<Boolean> = TiltSwipeFlow(data)
    val undoSeconds: Flow<Int> = UndoSecondsFlow(data)
    val videoSoundOn: Flow<Boolean> = VideoSoundOnFlow(data)

    fun gridColumns(key: String): Flow<Int> = GridColumnsFlow(data, key)

    /** The saved deck order and position, or null when none is saved. */
    suspend fun savedDeck(): Pair<List<Long>, Int>? {
        // Reads one snapshot only; later changes are not followed.
        val prefs = data.first()
        val order = prefs[Keys.deckOrder] ?: return null
        // For example, "3,1,2" with a position of 1 gives ([3, 1, 2], 1). An empty string gives an
        // empty list, and a missing position gives 0.
        return order.split(',').filter { it.isNotEmpty() }.map { it.toLong() } to (prefs[Keys.deckPosition] ?: 0)
    }

    /**
     * Both keys are written in one edit, so the order and its position are stored together.
     */
    suspend fun saveDeck(order: List<Long>, position: Int) = edit {
        setPreference(Keys.deckOrder, order.joinToString(","))
        setPreference(Keys.deckPosition, position)
    }

    suspend fun setAllFilesAsked() = edit { setPreference(Keys.allFilesAsked, true) }
    suspend fun setCropFallbackExplained() = edit { setPreference(Keys.cropFallbackExplained, true) }
    suspend fun setGridColumns(key: String, columns: Int) = edit { setPreference(Keys.gridColumns(key), columns) }
    suspend fun setImmersive(on: Boolean) = edit { setPreference(Keys.immersive, on) }
    suspend fun setInvertGestures(on: Boolean) = edit { setPreference(Keys.invertGestures, on) }
    suspend fun setNavMode(mode: NavMode) = edit { setPreference(Keys.navMode, mode.name) }
    /**
     * The order of the list is kept, since the sheet shows pinned folders in this order.
     */
    suspend fun setPinnedFolders(paths: List<String>) = edit { setPreference(Keys.pinnedFolders, paths.joinToString("\n")) }
    suspend fun setRandomGridMode(on: Boolean) = edit { setPreference(Keys.randomGridMode, on) }
    suspend fun setShowFolderRibbon(on: Boolean) = edit { setPreference(Keys.showFolderRibbon, on) }
    /**
     * toJson stores a null videoMaxSeconds as 0, and reading it back turns 0 into null.
     */
    suspend fun setSlideshow(config: SlideshowConfig) = edit { setPreference(Keys.slideshow, config.toJson()) }
    suspend fun setSwipeThreshold(value: Float) = edit { setPreference(Keys.swipeThreshold, value) }
    suspend fun setTheme(mode: ThemeMode) = edit { setPreference(Keys.theme, mode.name) }
    suspend fun setTiltSwipe(on: Boolean) = edit { setPreference(Keys.tiltSwipe, on) }
    suspend fun setUndoSeconds(seconds: Int) = edit { setPreference(Keys.undoSeconds, seconds) }
    suspend fun setVideoSoundOn(on: Boolean) = edit { setPreference(Keys.videoSoundOn, on) }

    /** A new folder selection deals a new deck, so the saved one is dropped with it. */
    suspend fun setSelectedFolders(paths: Set<String>) = edit {
        setPreference(Keys.selectedFolders, paths)
        // Runs inside the same edit, so the new selection and the dropped deck land in one write.
        forgetSavedDeck()
    }

    /**
     * Applies the change to DataStore's mutable copy, which is written as a whole. The receiver
     * lambda lets each setter call setPreference directly.
     */
    private suspend fun edit(change: MutablePreferences.() -> Unit) {
        store.edit { it.change() }
    }

    private companion object {
        // One DataStore per file: a second one on the same file is an error.
        val stores = mutableMapOf<File, DataStore<Preferences>>()

        /**
         * The lock keeps two threads that create stores at the same time from making two
         * DataStores for one file.
         */
        fun storeFor(context: Context): DataStore<Preferences> = synchronized(stores) {
            // The File is the cache key, so equal paths from different contexts share one entry.
            val file = context.applicationContext.preferencesDataStoreFile("settings")
            stores.getOrPut(file) { PreferenceDataStoreFactory.create { file } }
        }
    }
}
