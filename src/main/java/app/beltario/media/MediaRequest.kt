/*
 * Configures the app-wide Coil image loader and builds one decode request per media item. Since
 * the loader ignores EXIF orientation, rotation comes only from the RotateTransformation that
 * mediaRequest adds for photos with a nonzero orientation. Videos are instead decoded to a frame
 * by VideoFrameDecoder. prefetch enqueues two requests per item, one at the screen's larger side
 * and one at BLUR_SIZE_PX.
 */
package app.beltario.media

import android.content.Context
import app.beltario.data.MediaItem
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.bitmapFactoryExifOrientationStrategy
import coil3.decode.ExifOrientationStrategy
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.video.VideoFrameDecoder

fun installImageLoader(context: Context) {
    SingletonImageLoader.setSafe {
        ImageLoader
            .Builder(context)
            // Orientation is applied per request from MediaItem.orientation.
            .bitmapFactoryExifOrientationStrategy(ExifOrientationStrategy.IGNORE)
            .build()
    }
}

/**
 * @param sizePx the requested decode dimension; defaults to the larger side of the screen.
 */
fun mediaRequest(
    context: Context,
    item: MediaItem,
    sizePx: Int = screenSizePx(context),
): ImageRequest {
    val builder =
        ImageRequest
            .Builder(context)
            .data(item.uri)
            .size(sizePx)
    // A video takes this branch and never gets the rotation transform, even with a nonzero
    // orientation. A photo with orientation 0 gets neither.
    if (item.isVideo) {
        builder.decoderFactory(VideoFrameDecoder.Factory())
    } else if (item.orientation != 0) {
        builder.transformations(RotateTransformation(item.orientation))
    }
    return builder.build()
}

fun prefetch(
    context: Context,
    items: List<MediaItem>,
) {
    val loader = SingletonImageLoader.get(context)
    items.forEach {
        loader.enqueue(mediaRequest(context, it))
        // Each item is enqueued twice: once full size, once at 96 px for the blurred version.
        loader.enqueue(mediaRequest(context, it, BLUR_SIZE_PX))
    }
}

/**
 * The decode size is the larger screen side. For example, 1080 by 2400 gives 2400, which fits
 * either orientation.
 */
private fun screenSizePx(context: Context): Int = context.resources.displayMetrics.let { Math.max(it.widthPixels, it.heightPixels) }

const val BLUR_SIZE_PX = 96

const val THUMB_SIZE_PX = 512
