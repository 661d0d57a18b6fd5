/*
 * Drives the Random tab, which deals media from the selected folders one card at a time. It covers
 * choosing folders, swipes for next, back, trash and move, undo and decline, and double-tap
 * favoriting. It also covers the grid, the photo and video filters, reshuffling, and showing an
 * item on request. State is read through random (current, upcoming, undo, busy, picking, gridMode)
 * and actions go through randomVm, both declared outside this class. Each step waits with until or
 * waitFor…, because deck and store updates arrive asynchronously.
 */
package app.beltario.random

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.beltario.data.MediaRepository
import kotlinx.coroutines.runBlocking
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import app.beltario.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class RandomTest : AppTest() {
    /**
     * The three photo names the tests seed; d.mp4 is added only in the first test.
     */
    private val names = listOf("a.jpg", "b.jpg", "c.jpg")

    /**
     * Waits until some card is dealt, then returns its file name.
     */
    private fun current() = until { random.current != null }.let { random.current!!.name }

    /**
     * Finds the node showing the current card by using its file name as the content description.
     */
    private fun media() = current().let { waitForDescription(it); compose.onNodeWithContentDescription(it) }

    @Test
    fun chooseFoldersSwipeAndKeepTheDeck() {
        listOf("DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/c.jpg", "Movies/d.mp4").forEach { TestMedia.add(it) }
        settings { setImmersive(false) }
        var scenario = launch()

        // No folder is selected at first, so the button reads "Folders (0)".
        compose.onNodeWithText("Folders (0)").performClick()
        waitForText("Camera")
        compose.onNodeWithText("Camera").performClick()
        compose.onNodeWithText("Pictures").performClick()
        compose.onNodeWithText("OK").performClick()
        waitForText("Folders (2)")
        val first = current()
        // Movies is not selected and d.mp4 is a video, so the first card is one of the three
        // photos.
        assertEquals(true, first in names)

        media().swipe(-0.6f, 0f)
        until { random.current?.name != first }
        // A rightward swipe goes back to the previous card.
        media().swipe(0.6f, 0f)
        until { random.current?.name == first }

        media().swipe(-0.6f, 0f)
        until { random.current?.name != first }
        // The upcoming ids are saved so a fresh launch can be checked to resume the same order.
        val order = random.upcoming.map { it.id }
        scenario.close()
        scenario = launch()
        until { random.current != null }
        assertEquals(order, random.upcoming.map { it.id })
        scenario.close()
    }

    private fun twoInCamera() {
        TestMedia.add("DCIM/Camera/a.jpg")
        TestMedia.add("DCIM/Camera/b.jpg")
        TestMedia.add("Pictures/c.jpg")
        // Only DCIM/Camera is selected, so the deck holds a.jpg and b.jpg. c.jpg in Pictures
        // serves as an outside item and as a move target.
        settings { setImmersive(false); setSelectedFolders(setOf("DCIM/Camera/")) }
        launch()
    }

    @Test
    fun trashUndoAndDecline() {
        twoInCamera()
        val first = current()
        // A downward swipe trashes the card once consent is given.
        media().swipe(0f, 0.6f)
        consent()
        until { random.current?.name != first && random.undo != null }
        waitForText("Moved to trash")
        // a late undo: the store's change notice has refreshed the deck meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.onNodeWithText("Undo").performClick()
        consent()
        // Undo also asks for consent; busy clears once the answer is handled.
        until { !random.busy }
        assertEquals(first, random.current?.name)

        // declined: the card stays
        media().swipe(0f, 0.6f)
        // Declining the request leaves the card current and unchanged.
        consent(approve = false)
        until { !random.busy }
        assertEquals(first, random.current?.name)

        // inverted gestures trash upwards
        settings { setInvertGestures(true) }
        until { random.invertGestures }
        compose.mainClock.advanceTimeBy(1_000)
        // With gestures inverted, an upward swipe trashes the card, where it otherwise opens the
        // folder picker.
        media().swipe(0f, -0.6f)
        consent()
        until { random.current?.name != first }
    }

    @Test
    fun moveToAFolderAndToANewOneThenUndo() {
        twoInCamera()
        val first = current()
        // Swiping upward opens the move picker, which sets picking.
        media().swipe(0f, -0.6f)
        until { random.picking }
        compose.onNode(hasText("Pictures")).performClick()
        consent()
        waitForText("Moved to Pictures")
        // The move is checked in MediaRepository, not only on screen.
        assertEquals("Pictures/", repoPath(first))
        compose.onNodeWithText("Undo").performClick()
        consent()
        until { random.current?.name == first }
        assertEquals("DCIM/Camera/", repoPath(first))

        media().swipe(0f, -0.6f)
        until { random.picking }
        val field = compose.onNodeWithText("Folder name")
        // An empty name, "pictures" (an existing folder in a different case) and "a/b" each show
        // their own error. Only "Trips" is accepted.
        compose.onNodeWithText("Create").performClick()
        waitForText("Enter a folder name")
        field.performTextInput("pictures")
        compose.onNodeWithText("Create").performClick()
        waitForText("That folder already exists")
        field.performTextClearance(); field.performTextInput("a/b")
        compose.onNodeWithText("Create").performClick()
        waitForText("A folder name cannot contain /")
        field.performTextClearance(); field.performTextInput("Trips")
        compose.onNodeWithText("Create").performClick()
        consent()
        waitForText("Moved to Trips")
        // The new folder is created inside Pictures.
        assertEquals("Pictures/Trips/", repoPath(first))
    }

    @Test
    fun favoriteGridFilterReshuffleAndShowMedia() {
        twoInCamera()
        val first = current()
        // A double tap favorites the card after consent.
        media().performTouchInput { doubleClick() }
        consent()
        waitForDescription("Remove from favorites")
        assertEquals(1, random.heart)

        compose.onNodeWithContentDescription("Show grid").performClick()
        until { random.gridMode }
        // The other Camera photo, which is not current.
        val other = names.first { it != first && it != "c.jpg" }
        waitForDescription(other)
        compose.onNodeWithContentDescription(other).performClick()
        // Tapping a grid tile leaves the grid and makes that item current.
        until { !random.gridMode && random.current?.name == other }

        // The selected folder holds no videos, so the Videos filter has nothing to deal.
        compose.onNodeWithContentDescription("Videos").performClick()
        waitForText("All seen!")
        compose.onNodeWithContentDescription("Photos").performClick()
        until { random.current != null }
        val shown = current()
        // Two swipes use up both Camera photos, which brings up "All seen!".
        media().swipe(-0.6f, 0f)
        until { random.current?.name != shown }
        media().swipe(-0.6f, 0f)
        waitForText("All seen!")
        compose.onNodeWithText("Reshuffle").performClick()
        until { random.current != null }

        // an item outside the selected folders, shown on request
        val outside = runBlocking { MediaRepository(app).photos().first { it.name == "c.jpg" } }
        // showMedia makes an item current by its id, even when it lies outside the selected
        // folders.
        randomVm.showMedia(outside.id)
        until { random.current?.name == "c.jpg" }
    }

    private fun repoPath(name: String) = runBlocking { MediaRepository(app).photos().first { it.name == name }.relativePath }
}
