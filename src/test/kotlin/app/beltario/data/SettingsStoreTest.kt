/*
 * Checks that each setting read by all() starts at its default, reads back what was written, and
 * that choosing new folders clears the saved deck. all() reads one value from each setting in a
 * fixed order, so both expected lists below must follow exactly that order.
 */
package app.beltario.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.slideshow.SlideLength
import app.beltario.slideshow.SlideshowConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsStoreTest {
    /**
     * The store is built on the Robolectric application context, so each test reads and writes
     * that context's storage.
     */
    private val store = SettingsStore(ApplicationProvider.getApplicationContext())

    /**
     * Takes the first value of each flow. The last two entries differ: the first is the column
     * count stored under the "random" key, and the last is the savedDeck() result, which is either
     * null or an order paired with a position.
     */
    private fun <T> all(): List<Any?> = runBlocking {
        listOf(
            store.allFilesAsked.first(), store.cropFallbackExplained.first(), store.immersive.first(),
            store.invertGestures.first(), store.navMode.first(), store.pinnedFolders.first(),
            store.randomGridMode.first(), store.selectedFolders.first(), store.showFolderRibbon.first(),
            store.slideshow.first(), store.swipeThreshold.first(), store.theme.first(), store.tiltSwipe.first(),
            store.undoSeconds.first(), store.videoSoundOn.first(), store.gridColumns("random").first(), store.savedDeck(),
        )
    }

    @Test
    fun defaultsThenValuesReadBack() = runBlocking {
        // The defaults include a 0.25 swipe threshold, 5 undo seconds and 4 columns for a grid key
        // never set. No deck is saved yet.
        assertEquals(
            listOf(false, false, true, false, NavMode.SWIPE, emptyList<String>(), false, emptySet<String>(), true,
                SlideshowConfig(), 0.25f, ThemeMode.SYSTEM, true, 5, false, 4, null),
            all<Any>(),
        )
        // setAllFilesAsked and setCropFallbackExplained take no argument; after the calls both
        // flags read true.
        store.setAllFilesAsked(); store.setCropFallbackExplained(); store.setImmersive(false)
        store.setInvertGestures(true); store.setNavMode(NavMode.EDGE_TAP); store.setPinnedFolders(listOf("B/", "A/"))
        store.setRandomGridMode(true); store.setSelectedFolders(setOf("A/")); store.setShowFolderRibbon(false)
        val show = SlideshowConfig(length = SlideLength.Count(10), videoMaxSeconds = 5)
        store.setSlideshow(show); store.setSwipeThreshold(0.15f); store.setTheme(ThemeMode.DARK); store.setTiltSwipe(false)
        // saveDeck(listOf(3L, 1L), 1) should read back as the pair (listOf(3L, 1L), 1), the last
        // entry expected below.
        store.setUndoSeconds(10); store.setVideoSoundOn(true); store.setGridColumns("random", 2); store.saveDeck(listOf(3L, 1L), 1)
        assertEquals(
            listOf(true, true, false, true, NavMode.EDGE_TAP, listOf("B/", "A/"), true, setOf("A/"), false,
                show, 0.15f, ThemeMode.DARK, false, 10, true, 2, listOf(3L, 1L) to 1),
            all<Any>(),
        )
        // a new folder selection drops the saved deck
        store.setSelectedFolders(setOf("B/"))
        assertEquals(null, store.savedDeck())
    }
}
