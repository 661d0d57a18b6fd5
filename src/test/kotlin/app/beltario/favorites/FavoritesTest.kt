/*
 * Drives the Favorites tab of MainActivity: swiping through favorites, un-favoriting, cropping a
 * favorite into a copy, and refusing to crop a file that is not an image. favorite() seeds files
 * and marks them favorite straight through the content resolver. open() then launches, opens the
 * tab and taps a tile until the viewer shows "Remove from favorites". Each outcome is checked on
 * screen and by querying MediaRepository.
 */
package app.beltario.favorites

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import app.beltario.MainActivity
import app.beltario.TestMedia
import app.beltario.data.MediaRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest : AppTest() {
    private fun favorite(vararg paths: String) = paths.forEach { path ->
        TestMedia.add(path)
        // Finds the item just added by matching its file name against the end of the seeded path.
        val item = runBlocking { MediaRepository(app).photos().first { path.endsWith("/" + it.name) } }
        // Setting IS_FAVORITE directly on the item's uri marks it favorite without any consent
        // request.
        app.contentResolver.update(item.uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_FAVORITE, 1) }, null, null)
    }

    private fun open(name: String): ActivityScenario<MainActivity> {
        // Set before launch, so the app starts with the all-files prompt marked as asked and with
        // immersive mode off.
        settings { setAllFilesAsked(); setImmersive(false) }
        val scenario = launch()
        tab("Favorites").performClick()
        waitForDescription(name)
        compose.onNodeWithContentDescription(name).performClick()
        waitForDescription("Remove from favorites")
        return scenario
    }

    @Test
    fun gridViewerSwipesAndUnfavorite() {
        favorite("DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg")
        TestMedia.add("DCIM/Camera/c.jpg")
        val scenario = open("a.jpg")
        // c.jpg was added but never favorited, so it must not appear.
        assertTrue(gone("c.jpg"))
        // A leftward swipe (negative x) moves from a.jpg to b.jpg.
        compose.onNodeWithContentDescription("a.jpg").swipe(-0.6f, 0f)
        waitForDescription("b.jpg")
        // past the last one the card springs back
        compose.onNodeWithContentDescription("b.jpg").swipe(-0.6f, 0f)
        compose.waitForIdle()
        waitForDescription("b.jpg")
        // a rotation keeps the item swiped to
        scenario.recreate().onActivity { activity = it }
        waitForDescription("b.jpg")
        compose.onNodeWithContentDescription("Remove from favorites").performClick()
        // Un-favoriting needs consent. Once approved, b.jpg leaves the viewer and a.jpg is shown.
        consent()
        waitForDescription("a.jpg")
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDescription("a.jpg")
        // The store is polled until only a.jpg is still a favorite, because the change lands
        // asynchronously.
        until { runBlocking { MediaRepository(app).favorites().map { it.name } } == listOf("a.jpg") }
        assertTrue(gone("b.jpg"))
    }

    private fun crop(expectedToast: String) {
        compose.onNodeWithContentDescription("Crop").performClick()
        // "Save copy" may not be enabled at first, so the click waits for an enabled node with
        // that text.
        until { compose.onAllNodes(hasText("Save copy") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save copy").performClick()
        until { ShadowToast.getTextOfLatestToast() == expectedToast }
    }

    @Test
    fun cropBesideTheOriginalOrInTheFallbackFolder() {
        favorite("DCIM/Camera/a.jpg", "Download/d.jpg")
        open("a.jpg")
        crop("Cropped copy saved")
        // The copy lies beside the original, with "_crop" added before the extension.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a_crop.jpg").exists())

        compose.onNodeWithContentDescription("a.jpg").swipe(-0.6f, 0f)
        waitForDescription("d.jpg")
        // d.jpg lies in Download, so its copy goes to Pictures/BeltaRio and the toast names that
        // folder.
        crop("Cropped copy saved in Pictures/BeltaRio")
        // A second crop gets the short message, yet the count below shows both copies landed in
        // Pictures/BeltaRio.
        crop("Cropped copy saved")
        val copies = runBlocking { MediaRepository(app).photos().filter { it.relativePath == "Pictures/BeltaRio/" } }
        assertEquals(2, copies.size)
    }

    @Test
    fun unreadableImageCannotBeCropped() {
        favorite("DCIM/Camera/a.jpg")
        // The media entry stays, but the file's bytes no longer decode as an image.
        File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg").writeText("not an image")
        open("a.jpg")
        compose.onNodeWithContentDescription("Crop").performClick()
        until { ShadowToast.getTextOfLatestToast() == "Could not crop this image" }
        // After the failure toast, the viewer stays open.
        waitForDescription("Remove from favorites")
    }
}
