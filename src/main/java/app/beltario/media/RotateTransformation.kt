package app.beltario.media

import android.graphics.Bitmap
import android.graphics.Matrix
import coil3.size.Size
import coil3.transform.Transformation

/** Turns the decoded image clockwise by [degrees], as its orientation tag asks. */
class RotateTransformation(private val degrees: Int) : Transformation() {
    /**
     * Holds the angle, so cached results for different rotations never mix.
     */
    override val cacheKey = "rotate-$degrees"

    /**
     * The true flag filters the rotated pixels; a 90 degree turn makes a 400×300 bitmap 300×400.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        Bitmap.createBitmap(input, 0, 0, input.width, input.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
}
