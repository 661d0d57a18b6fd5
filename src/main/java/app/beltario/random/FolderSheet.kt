/*
 * Lets the user choose where to move an item. Pinned folders come first, in the order of the
 * pinned list, followed by all other folders. Both sections sit in one zoomable grid capped at
 * 420dp, above a field for naming a new folder. onPick receives a relative path: an existing
 * folder's path, or a new one built as "Pictures/name/" or "Movies/name/" once the name is valid.
 * Errors are kept as string resource ids and cleared on every edit.
 */
package app.beltario.random

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.Folder
import app.beltario.ui.FolderTile
import app.beltario.ui.ZoomableGrid

/**
 * The move sheet: pinned folders first, then the others, and a new folder (under Pictures/, or
 * Movies/ for a video) whose name may not be empty, taken, or hold a slash.
 */
@Composable
fun FolderSheet(
    folders: List<Folder>,
    pinned: List<String>,
    isVideo: Boolean,
    onTogglePin: (String) -> Unit,
    columns: Int,
    onColumnsChange: (Int) -> Unit,
    onPick: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // Remembered only while the sheet is in composition, so each opening starts with an empty
    // field.
    var name by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<Int?>(null) }
    // Opens fully expanded, with no half-height stop.
    ModalBottomSheet(onDismissRequest = onCancel, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.padding(horizontal = 12.dp)) {
            // A pinned path with no matching folder is skipped.
            val pinnedFolders = pinned.mapNotNull { p -> folders.firstOrNull { it.relativePath == p } }
            // Pinned folders are left out here, so no folder appears in both sections.
            val restFolders = folders.filter { it.relativePath !in pinned }
            ZoomableGrid(columns = columns, onColumnsChange = onColumnsChange, modifier = Modifier.heightIn(max = 420.dp)) {
                if (pinnedFolders.isNotEmpty()) {
                    // maxLineSpan stretches the title across every column, whatever the column
                    // count.
                    item(span = { GridItemSpan(maxLineSpan) }) { SectionTitle(stringResource(R.string.pinned_folders), false) }
                    // The "pinned:" prefix keeps these keys apart from the plain-path keys of the
                    // other section.
                    items(count = pinnedFolders.size, key = { "pinned:" + pinnedFolders[it].relativePath }) { i ->
                        val f = pinnedFolders[i]
                        FolderTile(f, false, { onPick(f.relativePath) }, isPinned = true, onTogglePin = { onTogglePin(f.relativePath) })
                    }
                }
                item(span = { GridItemSpan(maxLineSpan) }) { SectionTitle(stringResource(R.string.all_folders), pinnedFolders.isEmpty()) }
                items(count = restFolders.size, key = { restFolders[it].relativePath }) { i ->
                    val f = restFolders[i]
                    FolderTile(f, false, { onPick(f.relativePath) }, onTogglePin = { onTogglePin(f.relativePath) })
                }
            }
            SectionTitle(stringResource(R.string.new_folder))
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it; error = null },
                    label = { Text(stringResource(R.string.folder_name)) },
                    isError = error != null,
                    supportingText = error?.let { { Text(stringResource(it)) } },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                Button(
                    onClick = {
                        val trimmed = name.trim()
                        error = when {
                            // Checks run in this order on the trimmed name; for example, "  Trips
                            // " becomes "Trips" and passes the first two checks.
                            trimmed.isEmpty() -> R.string.error_name_empty
                            '/' in trimmed -> R.string.error_name_slash
                            // Compares against folder names, ignoring case and the parent path, so
                            // "trips" under Movies/ also blocks "Trips" under Pictures/.
                            folders.any { it.name.equals(trimmed, ignoreCase = true) } -> R.string.error_name_exists
                            else -> null
                        }
                        if (error == null) onPick((if (isVideo) "Movies/" else "Pictures/") + trimmed + "/")
                    },
                    modifier = Modifier.padding(start = 8.dp),
                ) { Text(stringResource(R.string.create)) }
            }
            // Has the same effect as dismissing the sheet.
            TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) { Text(stringResource(R.string.cancel)) }
        }
    }
}
