/*
 * Tests UI pieces hosted on a bare ComponentActivity rather than MainActivity. It covers
 * ZoomableGrid changing its columns on a pinch, MediaView reporting zoom for a photo and the end
 * of a video, and ShareReturn's one-shot flag. host() installs test media and the image loader
 * before each test. pinch() builds a two-finger gesture that is symmetric about a node's centre.
 */
package app.beltario.ui

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.activity.ComponentActivity
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.TestMedia
import app.beltario.data.MediaRepository
import app.beltario.media.MediaView
import app.beltario.media.ShareReturn
import app.beltario.media.installImageLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ComponentsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Built on the application context, so its queries see the items TestMedia adds.
     */
    private val repo = MediaRepository(ApplicationProvider.getApplicationContext())

    @Before
    fun host() {
        TestMedia.install()
        installImageLoader(ApplicationProvider.getApplicationContext()) // as MainActivity does, before any image
    }

    /** Two fingers from the centre, moving apart ([spread] > 1) or together. */
    private fun pinch(tag: String, spread: Float) = compose.onNodeWithTag(tag).performTouchInput {
        // Each finger starts 60 px from the centre and ends at 60 × spread px. A spread of 3 ends
        // at 180 px and a spread of 0.3 at 18 px.
        val near = Offset(60f, 0f)
        pinch(center - near, center - near * spread, center + near, center + near * spread)
    }

    @Test
    fun pinchChangesGridColumns() {
        // The count is held in Compose state, so the grid's callback updates it and the grid
        // recomposes with the new value.
        var columns by mutableIntStateOf(3)
        compose.setContent {
            ZoomableGrid(columns, { columns = it }, Modifier.testTag("grid")) {
                items((1..30).toList()) { Box(Modifier.size(40.dp)) }
            }
        }
        // Spreading the fingers threefold takes the count from 3 to 2 columns.
        pinch("grid", 3f)
        compose.runOnIdle { assertEquals(2, columns) }
        pinch("grid", 0.3f)
        // Two inward pinches take the count from 2 to 4 columns.
        pinch("grid", 0.3f)
        compose.runOnIdle { assertEquals(4, columns) }
    }

    @Test
    fun mediaViewShowsAPhotoAndReportsZoom() {
        TestMedia.add("DCIM/Camera/a.jpg")
        val photo = runBlocking { repo.photos().single() }
        var zoomed = false
        compose.setContent { MediaView(photo, soundOn = false, modifier = Modifier.testTag("view"), onZoomChanged = { zoomed = it }) }
        compose.onNodeWithContentDescription("a.jpg").assertExists()
        // Zooming in reports true; pinching back to a tenth reports false.
        pinch("view", 3f)
        compose.runOnIdle { assertTrue(zoomed) }
        pinch("view", 0.1f)
        compose.runOnIdle { assertFalse(zoomed) }
    }

    @Test
    fun mediaViewReportsTheEndOfAVideo() {
        TestMedia.add("Movies/v.mp4")
        // The video is fetched with media() for the Movies folder, since photos() is used only for
        // images here.
        val video = runBlocking { repo.media(setOf("Movies/")).single() }
        var finished = false
        compose.setContent { MediaView(video, soundOn = false, onFinished = { finished = true }) }
        compose.runOnIdle {
            // Searches the view tree depth-first for the VideoView that MediaView embeds.
            fun find(view: View): VideoView? = view as? VideoView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            val player = shadowOf(find(compose.activity.window.decorView)!!)
            // The Robolectric shadow fires the completion listener as if playback had ended.
            player.onCompletionListener.onCompletion(null)
            assertTrue(finished)
            // a video that cannot be played ends too
            finished = false
            // The error listener must report the end too; it is checked once the UI is idle again.
            player.onErrorListener.onError(null, 1, 0)
        }
        compose.runOnIdle { assertTrue(finished) }
    }

    @Test
    fun shareReturnAnswersTrueOnce() {
        // consume() is false until mark() is called, then true once, then false again.
        assertFalse(ShareReturn.consume())
        ShareReturn.mark()
        assertTrue(ShareReturn.consume())
        assertFalse(ShareReturn.consume())
    }
}
