/*
 * Draws one folder as an outlined, clickable card. The card shows the folder's cover thumbnail,
 * its name on one line cut off with an ellipsis, and its item count. A pin chip sits below, with
 * its own click handler.
 */
package app.beltario.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.Folder
import app.beltario.media.MediaThumbnail

/** A folder's cover, name and count; a selected folder has a thick primary border. */
@Composable
fun FolderTile(
    folder: Folder,
    selected: Boolean,
    onClick: () -> Unit,
    isPinned: Boolean = false,
    onTogglePin: () -> Unit,
) {
    // Selection only changes the border: 3 dp in the primary colour when selected, otherwise 1 dp
    // in outlineVariant.
    OutlinedCard(
        onClick = onClick,
        border = if (selected) BorderStroke(3.dp, MaterialTheme.colorScheme.primary) else BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column {
            MediaThumbnail(folder.cover)
            Column(Modifier.padding(6.dp)) {
                Text(folder.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // With a count of 12, a selected folder reads "12 · " followed by the selected
                // string. An unselected folder reads just "12".
                Text(
                    folder.count.toString() + if (selected) " · " + stringResource(R.string.selected) else "",
                    style = MaterialTheme.typography.labelSmall,
                )
                // The chip takes its own clicks, so toggling the pin calls onTogglePin and not the
                // card's onClick. isPinned is independent of selected.
                FilterChip(selected = isPinned, onClick = onTogglePin, label = { Text(stringResource(R.string.pinned)) })
            }
        }
    }
}
