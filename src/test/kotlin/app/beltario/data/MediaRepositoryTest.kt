/*
 * Runs MediaRepository against emulated storage filled by TestMedia. It covers folder listing,
 * media queries by folder and type, favorites, trash and restore, moves with and without all-files
 * access, rotation-aware geometry, saving crops, widget bitmaps and the change flow. Each test
 * adds files first. Requests that need user consent pass through approve before their effect is
 * checked.
 */
package app.beltario.data

import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.TestMedia
import app.beltario.stubs.ConsentDialog
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var repo: MediaRepository
    /**
     * Answers a pending request through ConsentDialog against the content resolver and returns the
     * result.
     */
    private val approve: suspend (android.app.PendingIntent) -> Boolean = { ConsentDialog.apply(context.contentResolver) }

    @Before
    fun setUp() {
        // The host is installed before the repository is created, so the repository reads from the
        // installed media.
        TestMedia.install()
        repo = MediaRepository(context)
    }

    @Test
    fun foldersMediaItemAndFavorites() = runBlocking {
        TestMedia.add("DCIM/Camera/old.jpg").setLastModified(1_000_000L)
        TestMedia.add("DCIM/Camera/new.jpg").setLastModified(9_000_000L)
        TestMedia.add("Pictures/p.jpg")
        TestMedia.add("Movies/v.mp4")
        // rescans so that the rows carry the dates set above
        TestMedia.add("DCIM/Camera/new.jpg").setLastModified(9_000_000L)
        listOf("DCIM/Camera/old.jpg", "DCIM/Camera/new.jpg").forEach { rescan(it) }

        val folders = repo.folders()
        // Folders come back named after their last path part, in this order: Camera, Movies,
        // Pictures.
        assertEquals(listOf("Camera", "Movies", "Pictures"), folders.map { it.name })
        assertEquals(2, folders[0].count)
        // The cover is the folder's most recently modified item, so new.jpg (9,000,000) is chosen
        // over old.jpg (1,000,000).
        assertEquals("new.jpg", folders[0].cover.name)

        assertEquals(setOf("old.jpg", "new.jpg"), repo.media(setOf("DCIM/Camera/")).map { it.name }.toSet())
        val all = setOf("DCIM/Camera/", "Pictures/", "Movies/")
        assertEquals(listOf("v.mp4"), repo.media(all, images = false).map { it.name })
        assertEquals(3, repo.media(all, videos = false).size)
        // An empty folder set gives no media.
        assertTrue(repo.media(emptySet()).isEmpty())

        val video = repo.media(all, images = false).single()
        assertEquals(video, repo.item(video.id))
        // An id with no row gives null rather than throwing.
        assertNull(repo.item(999))

        assertTrue(repo.favorites().isEmpty())
        // favoriteRequest only builds the request. The favorite flag changes once approve has
        // applied it.
        assertTrue(approve(repo.favoriteRequest(listOf(video), true)))
        assertEquals(listOf(video.id), repo.favorites().map { it.id })
        assertTrue(repo.item(video.id)!!.isFavorite)
    }

    @Test
    fun trashAndRestore() = runBlocking {
        TestMedia.add("Pictures/a.jpg")
        val item = repo.photos().single()
        // Trashing hides the photo from photos(). The false call restores it under the same id.
        approve(repo.trashRequest(listOf(item), true))
        assertTrue(repo.photos().isEmpty())
        approve(repo.trashRequest(listOf(item), false))
        assertEquals(listOf(item.id), repo.photos().map { it.id })
    }

    @Test
    fun moveThroughMediaStoreOrFiles() = runBlocking {
        TestMedia.add("DCIM/Camera/a.jpg")
        val item = repo.photos().single()
        // A consent callback that returns false makes move fail and return false.
        assertFalse(repo.move(item, "Pictures/Kept/") { false })
        assertTrue(repo.move(item, "Pictures/Kept/", approve))
        assertEquals("Pictures/Kept/", repo.item(item.id)!!.relativePath)
        assertTrue(storage("Pictures/Kept/a.jpg").exists())

        // Download/ takes no photos through MediaStore: only all-files access moves it there
        val moved = repo.item(item.id)!!
        // Even with consent, the MediaStore route cannot put a photo in Download/. Only the file
        // route, after MANAGE_EXTERNAL_STORAGE is granted, succeeds.
        assertFalse(repo.move(moved, "Download/", approve))
        shadowOf(context).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        assertTrue(repo.move(moved, "Download/", approve))
        assertTrue(storage("Download/a.jpg").exists())
        assertEquals(listOf("Download/"), repo.photos().map { it.relativePath })
    }

    @Test
    fun geometryCropAndWidgetBitmap() = runBlocking {
        TestMedia.add("DCIM/Camera/r.jpg", width = 400, height = 200, rotation = 90)
        val item = repo.photos().single()
        val geometry = repo.geometry(item)!!
        // The stored size is 400 x 200 with a rotation of 90. So the displayed aspect is 200 / 400
        // = 0.5.
        assertEquals(ImageGeometry(400, 200, 90), geometry)
        assertEquals(0.5f, geometry.displayAspect)

        // the left half of the displayed (rotated) image is 100 x 400
        assertEquals("DCIM/Camera/", repo.saveCrop(item, floatArrayOf(0f, 0f, 0.5f, 1f)))
        val copy = BitmapFactory.decodeFile(storage("DCIM/Camera/r_crop.jpg").path)
        // The displayed image is 200 wide and 400 tall, so the rectangle 0 to 0.5 across gives 100
        // x 400.
        assertEquals(100 to 400, copy.width to copy.height)

        TestMedia.add("Download/d.jpg")
        val outside = repo.photos().first { it.relativePath == "Download/" }
        // Download/ is not kept, so the crop goes to the fallback Pictures/BeltaRio/ as
        // d_crop.jpg.
        assertEquals("Pictures/BeltaRio/", repo.saveCrop(outside, floatArrayOf(0f, 0f, 1f, 1f)))
        assertTrue(repo.photos().any { it.relativePath == "Pictures/BeltaRio/" && it.name == "d_crop.jpg" })

        // 400 px halves to 200 and 100, still at least 100: a sample size of 4
        val small = repo.widgetBitmap(item, 100)!!
        // Sample size 4 turns the stored 400 x 200 into 100 x 50. Rotating it by 90 gives 50 x
        // 100.
        assertEquals(50 to 100, small.width to small.height)
        assertNull(repo.geometry(item.copy(id = 999)))
    }

    @Test
    fun changesEmitAfterAnInsert() {
        val seen = CompletableDeferred<Unit>()
        // Collecting on IO, with a pause before the insert, gives the collector time to subscribe
        // before the change happens.
        val job = CoroutineScope(Dispatchers.IO).launch { repo.changes.first(); seen.complete(Unit) }
        Thread.sleep(300)
        TestMedia.add("Pictures/n.jpg")
        // Idling the main looper delivers the MediaStore observer callback, which drives the
        // emission.
        shadowOf(Looper.getMainLooper()).idle()
        // Fails if no change arrives within 5 seconds.
        runBlocking { withTimeout(5_000) { seen.await() } }
        job.cancel()
    }

    private fun storage(path: String) = File(Environment.getExternalStorageDirectory(), path)

    private fun rescan(path: String) {
        android.media.MediaScannerConnection.scanFile(context, arrayOf(storage(path).path), null, null)
    }
}
