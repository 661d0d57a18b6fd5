package app.beltario.data

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/** One photo or video row of the MediaStore. */
data class MediaItem(
    val id: Long,
    val isVideo: Boolean,
    val name: String,
    val relativePath: String,
    val dateTaken: Long,
    val sizeBytes: Long,
    val width: Int,
    val height: Int,
    val isFavorite: Boolean,
    val orientation: Int,
) {
    /** The content URI of the row, in the images or videos collection. */
    val uri: Uri
        get() = ContentUris.withAppendedId(
            if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id,
        )
}

/** A folder of media, by its MediaStore relative path, e.g. "DCIM/Camera/". */
data class Folder(
    val relativePath: String,
    val name: String,
    val count: Int,
    val cover: MediaItem,
)

/** Raw pixel size of an image and the clockwise rotation its orientation tag asks for. */
data class ImageGeometry(
    val rawWidth: Int,
    val rawHeight: Int,
    val rotation: Int,
) {
    /** Width over height of the image as shown, once rotated. */
    val displayAspect: Float
        get() = if (rotation % 180 == 0) rawWidth.toFloat() / rawHeight else rawHeight.toFloat() / rawWidth
}

/**
 * Which kinds of item are listed; ALL keeps both photos and videos.
 */
enum class MediaFilter { ALL, PHOTOS, VIDEOS }

/**
 * Saved by name, and an absent value reads as SWIPE, so renaming a constant leaves old saved names
 * unmatched.
 */
enum class NavMode { SWIPE, EDGE_TAP }

/**
 * Saved by name through setTheme, so renaming a constant leaves old saved names unmatched.
 */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
