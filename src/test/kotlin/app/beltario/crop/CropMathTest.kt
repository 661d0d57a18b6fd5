/*
 * Pins down the pure crop helpers with exact numbers: mapping a displayed crop rectangle back to
 * stored pixels for each rotation, narrowing a rectangle to a fixed aspect ratio, and choosing the
 * folder a crop is saved to.
 */
package app.beltario.crop

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CropMathTest {
    @Test
    fun mapCropRectUndoesEachRotation() {
        val display = floatArrayOf(0.2f, 0.1f, 0.6f, 0.5f)
        fun map(rotation: Int) = mapCropRect(display[0], display[1], display[2], display[3], rotation, 100, 200)
        // At rotation 0 each value scales by width 100 or height 200: 0.2 becomes 20, 0.1 becomes
        // 20, 0.6 becomes 60 and 0.5 becomes 100.
        assertArrayEquals(intArrayOf(20, 20, 60, 100), map(0))
        assertArrayEquals(intArrayOf(10, 80, 50, 160), map(90))
        assertArrayEquals(intArrayOf(40, 100, 80, 180), map(180))
        assertArrayEquals(intArrayOf(50, 40, 90, 120), map(270))
        // A rotation of -90 must map the same way as 270.
        assertArrayEquals(map(270), map(-90))
    }

    @Test
    fun lockAspectShrinksAroundTheCentre() {
        val rect = floatArrayOf(0.25f, 0.25f, 0.75f, 0.75f)
        // an image twice as wide as tall: a square crop is half as wide in normalized space
        assertArrayEquals(floatArrayOf(0.375f, 0.25f, 0.625f, 0.75f), lockAspect(rect, 1f, 2f), 1e-6f)
        assertArrayEquals(floatArrayOf(0.25f, 0.375f, 0.75f, 0.625f), lockAspect(rect, 2f, 1f), 1e-6f)
        // A null ratio leaves the rectangle unchanged.
        assertArrayEquals(rect, lockAspect(rect, null, 2f), 0f)
    }

    @Test
    fun cropTargetPathKeepsDcimAndPictures() {
        // DCIM and Pictures paths are kept, whatever their letter case. Any other folder falls
        // back to CROP_FALLBACK_PATH.
        assertEquals("DCIM/Camera/", cropTargetPath("DCIM/Camera/"))
        assertEquals("pictures/x/", cropTargetPath("pictures/x/"))
        assertEquals(CROP_FALLBACK_PATH, cropTargetPath("Download/"))
        assertEquals(CROP_FALLBACK_PATH, cropTargetPath("Movies/"))
    }
}
