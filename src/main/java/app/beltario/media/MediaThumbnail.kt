/*
 * Draws the small pieces shown over media. MediaThumbnail loads a square, cropped image through
 * mediaRequest at THUMB_SIZE_PX and adds a badge for videos. FolderRibbon shows a folder path as a
 * label.
 */
package app.beltario.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.MediaItem
import app.beltario.ui.BeltaRioIcons
import coil3.compose.AsyncImage

/** A square crop of the item; a video carries a mark in its corner. */
@Composable
fun MediaThumbnail(item: MediaItem, modifier: Modifier = Modifier) {
    // aspectRatio(1f) sets the height equal to the width. The surfaceVariant background shows
    // while the image loads, or if it fails to load.
    Box(modifier.aspectRatio(1f).background(MaterialTheme.colorScheme.surfaceVariant)) {
        AsyncImage(
            model = mediaRequest(LocalContext.current, item, THUMB_SIZE_PX),
            contentDescription = item.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The badge comes after the image in the Box, so it is drawn on top of it.
        if (item.isVideo) {
            // Padding comes before background in the modifier chain, so the dark square sits 4dp
            // in from the corner.
            Icon(
                BeltaRioIcons.video,
                contentDescription = stringResource(R.string.video),
                tint = Color.White,
                modifier = Modifier.align(Alignment.BottomStart).padding(4.dp).background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(4.dp)),
            )
        }
    }
}

/** The item's folder path, on a dark pill over the media. */
@Composable
fun FolderRibbon(relativePath: String, modifier: Modifier = Modifier) {
    // Drops the trailing slash, so "DCIM/Camera/" shows as "DCIM/Camera". RoundedCornerShape(50)
    // rounds by 50 percent, which gives a pill shape.
    Text(
        relativePath.trimEnd('/'),
        color = Color.White,
        style = MaterialTheme.typography.labelLarge,
        modifier = modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 4.dp),
    )
}
