/*
 * Renders a folder-picking panel that holds no state of its own: the selection, the pin list and
 * the column count all come from the caller, and every tap is passed back through a callback. The
 * header shows how many paths are selected, and the grid below is fed two lists split by
 * relativePath. Both selected and pinned must hold the same strings as Folder.relativePath for
 * tiles to show as checked or pinned.
 */
package app.beltario.random

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.Folder
import app.beltario.ui.FolderTile
import app.beltario.ui.ZoomableGrid

/** Folder-selection panel: a header with select all/none/done buttons and a grid of folder tiles. */
@Composable
fun FolderSelector(
    folders: List<Folder>,
    selected: Set<String>,
    columns: Int,
    onColumnsChange: (Int) -> Unit,
    onToggle: (String) -> Unit,
    onSelectAll: () -> Unit,
    onSelectNone: () -> Unit,
    pinned: List<String>,
    onTogglePin: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Back calls onDone().
    BackHandler(onBack = onDone)
    Column(modifier = modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.folders_title, selected.size), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onSelectAll) { Text(stringResource(R.string.select_all)) }
            TextButton(onClick = onSelectNone) { Text(stringResource(R.string.select_none)) }
            Button(onClick = onDone) { Text(stringResource(R.string.ok)) }
        }
        // Pinned folders first (in pin-list order), then the rest in the original order.
        val pinnedFolders = pinned.mapNotNull { p -> folders.firstOrNull { it.relativePath == p } }
        // Every pinned path is excluded here, while the line above drops pinned paths with no
        // matching folder; with pinned ["b","x"] and folders a, b, c, the pinned section is [b]
        // and the rest is [a, c].
        val restFolders = folders.filter { it.relativePath !in pinned }
        ZoomableGrid(columns = columns, onColumnsChange = onColumnsChange) {
            // The pinned section only appears when something is pinned.
            if (pinnedFolders.isNotEmpty()) {
                // Spanning maxLineSpan makes the title fill a whole row at any column count.
                item(span = { GridItemSpan(maxLineSpan) }) { SectionTitle(stringResource(R.string.pinned_folders), false) }
                // The prefix gives a folder a different key in each section, so pinning or
                // unpinning it makes a new grid item rather than moving the old one.
                items(count = pinnedFolders.size, key = { "pinned:" + pinnedFolders[it].relativePath }) { i ->
                    val f = pinnedFolders[i]
                    FolderTile(
                        folder = f, selected = f.relativePath in selected, onClick = { onToggle(f.relativePath) }, isPinned = true, onTogglePin = { onTogglePin(f.relativePath) })
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) { SectionTitle(stringResource(R.string.all_folders), pinnedFolders.isEmpty()) }
            // Keys are the bare paths, so lazy grid keys stay unique only while no two unpinned
            // folders share a relativePath.
            items(count = restFolders.size, key = { restFolders[it].relativePath }) { i ->
                val f = restFolders[i]
                // The isPinned argument is left at its default here.
                FolderTile(
                    folder = f, selected = f.relativePath in selected, onClick = { onToggle(f.relativePath) }, onTogglePin = { onTogglePin(f.relativePath) })
            }
        }
    }
}
