package app.beltario.slideshow

import app.beltario.data.MediaItem
import app.beltario.data.NavMode
import kotlin.random.Random

enum class SlideSource { FOLDERS, FAVORITES }

enum class SlideType { PHOTOS, VIDEOS, BOTH }

/** How long a show runs: for ever, for a number of items, or for a number of minutes. */
sealed interface SlideLength {
    data object Loop : SlideLength
    data class Count(val n: Int) : SlideLength
    data class Minutes(val m: Int) : SlideLength
}

/** The slideshow form's choices; `videoMaxSeconds` null plays videos in full. */
data class SlideshowConfig(
    val source: SlideSource = SlideSource.FOLDERS,
    val type: SlideType = SlideType.BOTH,
    val shuffle: Boolean = true,
    val photoSeconds: Int = 5,
    val videoMaxSeconds: Int? = null,
    val length: SlideLength = SlideLength.Loop,
    val fade: Boolean = true,
)

/** A show ready to play: its items in order, and the settings the player follows. */
class Slideshow(
    val config: SlideshowConfig,
    val items: List<MediaItem>,
    val random: Random,
    val navMode: NavMode,
    val soundOn: Boolean,
)
