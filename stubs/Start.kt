// The start: runs the real MainActivity in Robolectric, the phone's stand-in, over a folder of media
// laid out like the phone's storage (DCIM/Camera/a.jpg, Pictures/b.png, Movies/c.mp4 ...), given as
// -Dmedia=DIR. It does the host's part only: copies and scans the media, grants media access, taps
// through the screens as a user would, and writes a screenshot and the UI tree of each under
// target/start/ (the trees are printed too).
package app.beltario.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val media = File(System.getProperty("media") ?: error("give the media folder: -Dmedia=DIR"))
        val root = Environment.getExternalStorageDirectory()
        media.walk().filter { it.isFile }.forEach { file ->
            val copy = file.copyTo(File(root, file.relativeTo(media).path), overwrite = true)
            MediaScannerConnection.scanFile(app, arrayOf(copy.path), null, null)
        }
        launch()
        click("Later")
        click("Folders (0)")
        click("All")
        waitForText("Selected", substring = true)
        show("folders")
        click("OK")
        // the first item of the Random tab, a photo or a video, shown with the tabs hidden
        until { random.current != null && gone("Favorites") }
        // a tap on the item, which fills the screen, brings back the tabs that the immersive view hides
        compose.onAllNodes(isRoot())[0].performClick()
        compose.mainClock.advanceTimeBy(500)
        waitForText("Favorites")
        show("random")
        tab("Favorites").performClick()
        // the tab shows a spinner until its list has loaded, then the empty message or the grid
        until { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty() }
        show("favorites")
        tab("Slideshow").performClick()
        // the form shows once its saved choices have loaded
        waitForText("Start slideshow")
        show("slideshow")
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Theme")
        show("settings")
    }

    /** Writes the screen as target/start/NAME.png and its UI tree as NAME.txt, and prints the tree. */
    private fun show(name: String) {
        until { true }
        compose.waitForIdle()
        val roots = compose.onAllNodes(isRoot())
        val tree = roots.fetchSemanticsNodes().indices.joinToString("\n") { roots[it].printToString() }
        File(out, "$name.txt").writeText(tree)
        println("== $name\n$tree")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
