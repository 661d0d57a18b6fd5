/*
 * Drives the launched app through its outer flows: the permission screen, the once-only all-files
 * prompt, tab and settings navigation, localized labels, theme-driven bar colours, and a widget
 * intent that opens one item. Each test sets stored settings or media first, then launches and
 * waits for the screen text.
 */
package app.beltario

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import app.beltario.data.MediaRepository
import app.beltario.data.ThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class ShellTest : AppTest() {
    @Test
    fun permissionScreenUntilAccessIsGranted() {
        // Denies both media permissions so that the app opens on the permission screen.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val scenario = launch()
        waitForText("Access needed")
        compose.onNodeWithText("Allow").performClick()
        // the system dialog grants access, and the app resumes
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Stepping back through STARTED to RESUMED fires the resume effect, which now finds the
        // images permission granted.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        // "Folders (0)" is the main screen with no media present. Granting images alone was enough
        // to reach it.
        waitForText("Folders (0)")
        // Once past the gate, the app requests the media location permission as well.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_MEDIA_LOCATION))
    }

    @Test
    fun allFilesPromptIsAskedOnce() {
        var scenario = launch()
        // On a first launch the all-files prompt appears. Answering "Later" must be remembered,
        // because the relaunch below expects no prompt.
        waitForText("Allow all files access?")
        compose.onNodeWithText("Later").performClick()
        until { gone("Allow all files access?") }
        scenario.close()
        scenario = launch()
        waitForText("Folders (0)")
        assertTrue(gone("Allow all files access?"))
    }

    @Test
    fun tabsSettingsAndBack() {
        // Marks the all-files question as already asked, so the prompt does not cover the screen.
        settings { setAllFilesAsked() }
        launch()
        waitForText("Allow media management to skip confirmation prompts.")
        tab("Favorites").performClick()
        waitForText("No favorites yet. Double-tap a photo to add it.")
        tab("Slideshow").performClick()
        waitForText("Start slideshow")
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Theme")
        // Back from settings returns to the tab that opened it, which is Slideshow here.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Start slideshow")
        tab("Random").performClick()
        waitForText("Folders (0)")
    }

    @Test
    @Config(qualifiers = "+fr")
    fun frenchLabelsUnderTheFrenchLocale() {
        settings { setAllFilesAsked() }
        launch()
        waitForText("Dossiers (0)")
        tab("Favoris").performClick()
        waitForText("Pas encore de favoris. Touchez deux fois une photo pour l'ajouter.")
        compose.onNodeWithContentDescription("Paramètres").performClick()
        waitForText("Thème")
    }

    @Test
    fun themeSettingDarkensTheBars() {
        // Dark theme must give dark-background bars, so isAppearanceLightStatusBars reads false.
        fun lightBars() = WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars
        settings { setTheme(ThemeMode.DARK) }
        launch()
        until { !lightBars() }
        // The theme changes while the activity runs, with no relaunch. The bars must follow the
        // stored setting live.
        settings { setTheme(ThemeMode.LIGHT) }
        until { lightBars() }
    }

    @Test
    fun widgetTapOpensTheMediaOverSettings() {
        TestMedia.add("DCIM/Camera/a.jpg")
        TestMedia.add("Pictures/b.jpg")
        // Only DCIM/Camera/ is selected, so a.jpg is shown first. b.jpg in Pictures/ lies outside
        // the selection.
        settings { setAllFilesAsked(); setImmersive(false); setSelectedFolders(setOf("DCIM/Camera/")) }
        launch()
        waitForDescription("a.jpg")
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Theme")
        val b = runBlocking { MediaRepository(app).photos().first { it.name == "b.jpg" } }
        val tap = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_MEDIA_ID, b.id)
        // onNewIntent goes to the running activity on the main thread, as a widget tap would.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tap)
        }
        waitForDescription("b.jpg")
        // The intent's media id overrides the folder selection and closes the settings screen.
        assertEquals("b.jpg", random.current?.name)
        assertTrue(gone("Theme"))
    }
}
