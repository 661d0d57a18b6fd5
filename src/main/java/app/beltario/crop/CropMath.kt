package app.beltario.crop

import kotlin.math.roundToInt

/**
 * Map a display-space rect (of the EXIF-rotated image, normalized to [0,1]) back to
 * top-left pixel coordinates in the RAW pixel space.
 *
 * The display image = raw rotated clockwise by [rotationDegrees] (0/90/180/270). A display
 * point (x, y) therefore corresponds to raw point:
 *   rot 90  -> (y, 1 - x)
 *   rot 180 -> (1 - x, 1 - y)
 *   rot 270 -> (1 - y, x)
 *
 * Returns [left, top, right, bottom] in raw pixels, each rounded to the nearest pixel.
 */
fun mapCropRect(
    left: Float, top: Float, right: Float, bottom: Float,
    rotationDegrees: Int, rawWidth: Int, rawHeight: Int,
): IntArray {
    // Normalizes negative angles, so -90 maps like 270. Any angle other than 90, 180 or 270 leaves
    // the point unmapped, as for 0.
    fun toRaw(x: Float, y: Float): Pair<Float, Float> = when (((rotationDegrees % 360) + 360) % 360) {
        90 -> y to (1f - x)
        180 -> (1f - x) to (1f - y)
        270 -> (1f - y) to x
        else -> x to y
    }
    val (l1, t1) = toRaw(left, top)
    val (r1, b1) = toRaw(right, bottom)
    // Rotation can swap which mapped corner is smaller. For 90, display (0.2,0.1)-(0.6,0.5) maps
    // to raw (0.1,0.8) and (0.5,0.4), so min/max gives 0.1, 0.4, 0.5, 0.8.
    val rawLeft = minOf(l1, r1) * rawWidth
    val rawTop = minOf(t1, b1) * rawHeight
    val rawRight = maxOf(l1, r1) * rawWidth
    val rawBottom = maxOf(t1, b1) * rawHeight
    return intArrayOf(
        rawLeft.roundToInt(), rawTop.roundToInt(),
        rawRight.roundToInt(), rawBottom.roundToInt(),
    )
}

/**
 * Constrain a normalized [L, T, R, B] rect to [ratio] (= widthPx/heightPx of the crop region
 * as displayed), keeping the CENTER fixed and the rect inside the image bounds. null = Free.
 * Shrinks (never grows) to fit, so the handles stay fully inside the image.
 */
fun lockAspect(rect: FloatArray, ratio: Float?, imageAspect: Float): FloatArray {
    // Free mode returns the same array instance, not a copy.
    ratio ?: return rect
    var w = rect[2] - rect[0]
    var h = rect[3] - rect[1]
    // Target in normalized space: width_n / height_n == ratio / imageAspect.
    val scaledW = w * imageAspect
    // Shrinks whichever side is too long. For example, w=h=0.5, imageAspect=2, ratio=1 gives
    // scaledW/h=2, so w becomes 0.25.
    if (scaledW / h > ratio) w = ratio * h / imageAspect else h = scaledW / ratio
    val cx = (rect[0] + rect[2]) / 2f
    val cy = (rect[1] + rect[3]) / 2f
    val l = cx - w / 2f
    val r = cx + w / 2f
    val t = cy - h / 2f
    val b = cy + h / 2f
    return floatArrayOf(l, t, r, b)
}

/** Relative dir for cropped copies whose original is neither under DCIM nor under Pictures. */
const val CROP_FALLBACK_PATH = "Pictures/BeltaRio/"

/** Relative target dir for a cropped copy of [originalPath]: the same path if it is under DCIM or Pictures, else [CROP_FALLBACK_PATH]. */
fun cropTargetPath(originalPath: String): String {
    // A path without '/' is its own root. The match ignores case, and a matching path is returned
    // unchanged.
    val root = originalPath.substringBefore('/')
    return if (root.equals("DCIM", true) || root.equals("Pictures", true)) originalPath
    else CROP_FALLBACK_PATH
}
