/*
 * Tests the Slideshow tab. The form's choices must survive a new launch, and the player must
 * advance on a timer, pause on a tap, step with Next and Previous, and quit. A counted show must
 * stop after its items, and choices that match nothing must keep the form open. Time is moved by
 * advancing the compose main clock. shows() checks which of the three photos is on screen by their
 * file names used as content descriptions.
 */
package app.beltario.slideshow

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import app.beltario.TestMedia
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SlideshowTest : AppTest() {
    private val photos = listOf("1.jpg", "2.jpg", "3.jpg")

    private fun openSlideshow() {
        launch()
        tab("Slideshow").performClick()
        waitForText("Start slideshow")
    }

    /** Picks a choice of the form and waits until the saved choices come back with it. */
    private fun choose(text: String) {
        click(text)
        until { compose.onAllNodes(hasText(text) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun start() = click("Start slideshow")

    /** The player shows [name] and no other photo. */
    private fun shows(name: String) = until {
        // Passing "" requires that no photo is on screen, which is how the tests check that the
        // player has closed.
        photos.all { compose.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() == (it == name) }
    }

    private fun control(label: String) {
        waitForDescription(label)
        compose.onNodeWithContentDescription(label).performClick()
    }

    /** Three photos in the selected folder, "2.jpg" the oldest and "1.jpg" the newest. */
    private fun threePhotos() {
        // The modified times put 2.jpg (1,000,000) first in date order, then 3.jpg (2,000,000),
        // then 1.jpg (3,000,000).
        listOf(3_000_000L, 1_000_000L, 2_000_000L).forEachIndexed { i, modified -> TestMedia.add("DCIM/Camera/${photos[i]}", modified = modified) }
        settings { setAllFilesAsked(); setImmersive(false); setSelectedFolders(setOf("DCIM/Camera/")) }
    }

    @Test
    fun formChoicesOutliveTheViewModel() {
        settings { setAllFilesAsked() }
        val first = launch()
        tab("Slideshow").performClick()
        listOf("By date", "3 s", "10 items", "None").forEach { choose(it) }
        // Closing the first launch drops its view model, so the second launch must read the
        // choices back from storage.
        first.close()
        openSlideshow()
        listOf("By date", "3 s", "10 items", "None").forEach { text ->
            until { compose.onAllNodes(hasText(text) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun playerAdvancesPausesNavigatesAndQuits() {
        threePhotos()
        openSlideshow()
        choose("By date"); choose("3 s"); choose("None")
        start()
        // "By date" plays the oldest photo first, so the show opens on 2.jpg.
        shows("2.jpg")
        // 3.5 s passes one 3 s interval, so the show moves to 3.jpg.
        compose.mainClock.advanceTimeBy(3_500)
        shows("3.jpg")
        compose.onNodeWithContentDescription("3.jpg").performClick()
        waitForDescription("Resume")
        // Six seconds while paused would cover two intervals, yet the photo must not change.
        compose.mainClock.advanceTimeBy(6_000)
        shows("3.jpg")
        // Next goes on to 1.jpg, and Previous comes back to 3.jpg.
        control("Next"); shows("1.jpg")
        control("Previous"); shows("3.jpg")
        control("Resume")
        until { compose.onAllNodesWithContentDescription("Resume").fetchSemanticsNodes().isEmpty() }
        compose.mainClock.advanceTimeBy(3_500)
        shows("1.jpg")
        // A tap brings the controls back, so Quit can be pressed.
        compose.onNodeWithContentDescription("1.jpg").performClick()
        control("Quit")
        waitForText("Start slideshow")
        shows("")
    }

    @Test
    fun countedShowEndsAfterItsItems() {
        threePhotos()
        openSlideshow()
        choose("By date"); choose("3 s"); choose("None")
        // Gets the view model scoped to the activity, so it is the one the form uses.
        val vm = ViewModelProvider(activity)[SlideshowViewModel::class.java]
        // The length is set to two items through the view model; the next line waits until config
        // carries it.
        vm.update(vm.config.value!!.copy(length = SlideLength.Count(2)))
        until { vm.config.value!!.length == SlideLength.Count(2) }
        compose.mainClock.advanceTimeBy(100) // the form recomposes with the new choice
        start()
        shows("2.jpg")
        compose.mainClock.advanceTimeBy(3_500)
        shows("3.jpg")
        compose.mainClock.advanceTimeBy(3_500)
        // After 2.jpg and 3.jpg the count of two is reached. The player closes instead of showing
        // 1.jpg.
        shows("")
        assertTrue(compose.onAllNodesWithText("Start slideshow").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun nothingToShowStaysOnTheForm() {
        threePhotos()
        openSlideshow()
        // The folder holds only photos, so a Videos choice matches nothing.
        choose("Videos")
        start()
        waitForText("Nothing to show with these choices.")
        shows("")
    }
}
