/*
 * Checks the settings screen end to end. Every control clicked in the first test must reach
 * SettingsStore, read back from the store's flows. The reshuffle entry must ask for confirmation
 * and then give back the full deck. Switches are reached by their index among nodes with the
 * Switch role, so the screen's order of switches matters.
 */
package app.beltario.settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import app.beltario.TestMedia
import app.beltario.data.NavMode
import app.beltario.data.ThemeMode
import app.beltario.random.SwipeAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest : AppTest() {
    // The switches, in the screen's order: immersive, ribbon, invert, sound.
    private fun toggle(index: Int) =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[index].performSemanticsAction(SemanticsActions.OnClick)

    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Theme")
    }

    @Test
    fun everySettingIsSavedAndReadBack() {
        settings { setAllFilesAsked() }
        launch()
        openSettings()
        click("Edge tap")
        // Starting from the defaults in SettingsStore, toggles 0 and 1 turn immersive and the
        // ribbon from on to off. Toggles 2 and 3 later turn invert and sound from off to on.
        toggle(0); toggle(1)
        // Per the expected list, "Simple" turns tilt swipe off and "High" sets a 0.15 swipe
        // threshold.
        click("Simple"); click("High"); toggle(2); toggle(3); click("10 s"); click("Dark")
        // Polled, because the store writes finish asynchronously.
        until {
            runBlocking {
                listOf(store.theme.first(), store.navMode.first(), store.immersive.first(), store.showFolderRibbon.first(),
                    store.tiltSwipe.first(), store.swipeThreshold.first(), store.invertGestures.first(), store.videoSoundOn.first(),
                    store.undoSeconds.first())
            } == listOf(ThemeMode.DARK, NavMode.EDGE_TAP, false, false, false, 0.15f, true, true, 10)
        }
    }

    @Test
    fun reshuffleAfterConfirmation() {
        (1..6).forEach { TestMedia.add("DCIM/Camera/$it.jpg") }
        settings { setAllFilesAsked(); setImmersive(false); setSelectedFolders(setOf("DCIM/Camera/")) }
        launch()
        until { random.current != null }
        // One NEXT swipe on the current card, called directly on the view model with a lambda
        // returning false, leaves 5 of the 6 items upcoming.
        randomVm.onSwipe(SwipeAction.NEXT, random.current!!.id) { false }
        until { random.upcoming.size == 5 }
        openSettings()
        click("Reshuffle the random order")
        waitForText("Start over with a new random order?")
        compose.onNodeWithText("Reshuffle").performClick()
        // After confirmation, all six items are upcoming again.
        until { random.upcoming.size == 6 }
    }
}
