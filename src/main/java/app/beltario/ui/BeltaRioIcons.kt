/*
 * Builds every app icon as a 24 by 24 vector with one black, even-odd filled path. Each property
 * passes a shape block to icon, which draws with points, rect or polygon. rect and polygon both
 * end in points, which joins the corners and closes the path.
 */
package app.beltario.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Placeholder art: one plain solid shape per icon, told apart by shape. Both hearts are the
 * same diamond: the favorite state shows by colour and word.
 */
object BeltaRioIcons {
    /**
     * polygon with 8 sides and radius 10 starts at angle -PI/2, so its first corner is the top
     * point (12, 2). The other corners follow every 45 degrees around the centre (12, 12).
     */
    val settings = icon("settings") { polygon(8, 10f) }
    /**
     * Starting at angle 0 puts the four corners at (22, 12), (12, 22), (2, 12) and (12, 2), which
     * is a diamond. heartFilled uses the same call, so the two heart icons draw the same path.
     */
    val heart = icon("heart") { polygon(4, 10f, 0.0) }
    val heartFilled = icon("heartFilled") { polygon(4, 10f, 0.0) }
    val folder = icon("folder") { rect(2f, 6f, 22f, 18f) }
    val all = icon("all") { rect(4f, 4f, 20f, 20f) }
    /**
     * With 32 corners at radius 9, the edges are short enough to read as a circle.
     */
    val photo = icon("photo") { polygon(32, 9f) }
    val video = icon("video") { rect(7f, 2f, 17f, 22f) }
    val single = icon("single") { rect(10f, 2f, 14f, 22f) }
    /**
     * These twelve corners trace a plus sign whose arms are 6 units wide.
     */
    val grid = icon("grid") { points(9f to 2f, 15f to 2f, 15f to 9f, 22f to 9f, 22f to 15f, 15f to 15f, 15f to 22f, 9f to 22f, 9f to 15f, 2f to 15f, 2f to 9f, 9f to 9f) }
    val share = icon("share") { points(12f to 3f, 21f to 20f, 3f to 20f) }
    val crop = icon("crop") { polygon(6, 10f) }
    val soundOn = icon("soundOn") { polygon(5, 10f) }
    val soundOff = icon("soundOff") { rect(2f, 10f, 22f, 14f) }
    val info = icon("info") { points(3f to 4f, 21f to 4f, 12f to 21f) }
    val previous = icon("previous") { points(2f to 12f, 12f to 3f, 12f to 8f, 22f to 8f, 22f to 16f, 12f to 16f, 12f to 21f) }
    val play = icon("play") { points(5f to 3f, 21f to 12f, 5f to 21f) }
    val next = icon("next") { points(22f to 12f, 12f to 3f, 12f to 8f, 2f to 8f, 2f to 16f, 12f to 16f, 12f to 21f) }
    val close = icon("close") { points(4f to 2f, 12f to 10f, 20f to 2f, 22f to 4f, 14f to 12f, 22f to 20f, 20f to 22f, 12f to 14f, 4f to 22f, 2f to 20f, 10f to 12f, 2f to 4f) }

    /**
     * The viewport is 24 units across and drawn at 24 dp, so one path unit is one dp. Under
     * EvenOdd, any area a path encloses twice is left unfilled.
     */
    private fun icon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd, pathBuilder = shape)
            .build()

    /**
     * Needs at least one point, because p[0] throws on an empty list. close() joins the last point
     * back to the first.
     */
    private fun PathBuilder.points(vararg p: Pair<Float, Float>) {
        moveTo(p[0].first, p[0].second)
        p.drop(1).forEach { lineTo(it.first, it.second) }
        close()
    }

    /**
     * Lists the corners clockwise from top-left, so the rectangle is one closed path.
     */
    private fun PathBuilder.rect(l: Float, t: Float, r: Float, b: Float) = points(l to t, r to t, r to b, l to b)

    /** A regular polygon of [sides] around the centre; many sides make a circle. */
    private fun PathBuilder.polygon(sides: Int, radius: Float, start: Double = -PI / 2) =
        points(*Array(sides) { i -> (start + 2 * PI * i / sides).let { 12f + radius * cos(it).toFloat() to 12f + radius * sin(it).toFloat() } })
}
