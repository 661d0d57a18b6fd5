package app.beltario.slideshow

import app.beltario.data.MediaItem
import app.beltario.data.NavMode
import org.json.JSONObject
import kotlin.random.Random

/**
 * Where a show takes its media from: the folders selected on the Random tab, or the favorites.
 */
enum class SlideSource { FOLDERS, FAVORITES }

/**
 * Which media kinds a show keeps; BOTH drops nothing.
 */
enum class SlideType { PHOTOS, VIDEOS, BOTH }

/** How long a show runs: for ever, for a number of items, or for a number of minutes. */
sealed interface SlideLength {
    data object Loop : SlideLength
    /**
     * With n of 0 the show is empty.
     */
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

/**
 * Bouw de afspeelvolgorde uit de beschikbare media + config.
 * Filtert op type (foto/video/beide), sorteert op datum of shuffelt, en
 * truncateert op aantal (bij [SlideLength.Count]).
 */
fun buildSequence(items: List<MediaItem>, cfg: SlideshowConfig, random: Random): List<MediaItem> {
    // Filtering happens before ordering and truncation. This means a Count limit counts only the
    // items of the chosen type.
    val filtered = items.filter { item ->
        when (cfg.type) {
            SlideType.PHOTOS -> !item.isVideo
            SlideType.VIDEOS -> item.isVideo
            SlideType.BOTH -> true
        }
    }

    val ordered = if (cfg.shuffle) {
        // The order depends only on the given Random. A Random with a fixed seed therefore repeats
        // the same sequence for the same input.
        filtered.shuffled(random)
    } else {
        // sortedBy is stable, so items with equal dateTaken keep their input order.
        filtered.sortedBy { item -> item.dateTaken }
    }

    // Only Count shortens the list; Minutes and Loop return every item. take(n) returns the whole
    // list when n exceeds its size, and throws when n is negative.
    return when (cfg.length) {
        is SlideLength.Count -> ordered.take(cfg.length.n)
        else -> ordered
    }
}

// ---------------------------------------------------------------------------
// Persistentie: config naar/van JSON.
// ---------------------------------------------------------------------------

fun SlideshowConfig.toJson(): String = JSONObject()
    .put("source", source.name)
    .put("type", type.name)
    .put("shuffle", shuffle)
    .put("photoSeconds", photoSeconds)
    .put("videoMaxSeconds", videoMaxSeconds ?: 0)
    .put(
        "length",
        when (val l = length) {
            is SlideLength.Count -> "count:${l.n}"
            is SlideLength.Minutes -> "minutes:${l.m}"
            // A Loop value is stored without a colon. When it is read back, the number part
            // becomes "" and is never parsed.
            SlideLength.Loop -> "loop"
        }
    )
    .put("fade", fade)
    .toString()

/**
 * Reads what toJson writes. A stored videoMaxSeconds of 0 or less reads back as null, so videos
 * play in full. Example: "count:12" reads back as Count(12).
 */
fun slideshowConfigFromJson(json: String?): SlideshowConfig {
    // A missing stored value gives the default config rather than an error.
    if (json == null) return SlideshowConfig()
    return try {
        // A string that is not a JSON object throws here and falls to the default.
        val o = JSONObject(json)
        // A value like "count:12" gives tag "count" and num "12". A value like "loop" gives num
        // "".
        val (tag, num) = o.getString("length").split(':').let { it[0] to it.getOrElse(1) { "" } }
        // A missing key, an unknown enum name or a count or minutes value that is not a number
        // throws an exception. The catch below then replaces the whole config with the default.
        SlideshowConfig(
            source = SlideSource.valueOf(o.getString("source")),
            type = SlideType.valueOf(o.getString("type")),
            shuffle = o.getBoolean("shuffle"),
            photoSeconds = o.getInt("photoSeconds"),
            videoMaxSeconds = o.getInt("videoMaxSeconds").takeIf { it > 0 },
            length = when (tag) {
                "count" -> SlideLength.Count(num.toInt())
                "minutes" -> SlideLength.Minutes(num.toInt())
                else -> SlideLength.Loop
            },
            fade = o.getBoolean("fade"),
        )
    } catch (_: Exception) {
        // Settings are never partly read: any failure drops every stored field.
        SlideshowConfig()
    }
}
