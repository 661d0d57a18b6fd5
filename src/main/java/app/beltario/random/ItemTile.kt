/*
 * Shows an item's thumbnail as a grid cell that opens the item when clicked.
 */
package app.beltario.random

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.beltario.data.MediaItem
import app.beltario.media.MediaThumbnail

/** A grid cell: the item's thumbnail, which opens it. */
@Composable
fun ItemTile(item: MediaItem, onClick: (Long) -> Unit) {
    // A new action is made only when onClick or the item changes.
    val open = remember(onClick, item) { OpenItemAction(onClick, item) }
    MediaThumbnail(item, Modifier.clickable(onClick = open))
}
