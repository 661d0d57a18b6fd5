/*
 * Lets the user reach the system page that grants this app access to all files, from a one-time
 * dialog and from a settings row. The dialog shows only while a stored asked flag is false and
 * access is not held. Every way of closing it writes that flag through SettingsStore. The row
 * shows the current grant state and re-reads it on each resume, since the grant is changed outside
 * the app.
 */
package app.beltario.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.beltario.R
import app.beltario.data.SettingsStore
import app.beltario.data.hasAllFilesAccess
import kotlinx.coroutines.launch

/** Opens the system "All files access" configuration page for this app. */
fun openAllFilesSetting(context: Context) {
    // The package URI opens this app's own entry on the settings page rather than the list of all
    // apps.
    val intent = Intent(
        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
        Uri.parse("package:app.beltario"),
    )
    context.startActivity(intent)
}

/**
 * Asks, once, whether All files access should be granted. Any answer marks the
 * prompt as asked, and the settings page only opens on confirm.
 */
@Composable
fun AllFilesPrompt() {
    val context = LocalContext.current
    // remember keeps one SettingsStore for this composition instead of building a new one on each
    // recomposition.
    val settings = remember { SettingsStore(context) }
    // Starting from true keeps the dialog hidden until the stored value arrives, so it does not
    // flash for users already asked.
    val asked by settings.allFilesAsked.collectAsStateWithLifecycle(initialValue = true)
    val scope = rememberCoroutineScope()

    // If access is already granted, the dialog is skipped even while the flag is false, and the
    // flag stays unset.
    val needsPrompt = !asked && !hasAllFilesAccess()
    if (!needsPrompt) return

    // All three exits write the flag; confirm also opens the settings page at once, without
    // waiting for that write.
    AlertDialog(
        onDismissRequest = { scope.launch { settings.setAllFilesAsked() } },
        confirmButton = {
            TextButton(onClick = {
                scope.launch { settings.setAllFilesAsked() }
                openAllFilesSetting(context)
            }) { Text(stringResource(R.string.all_files_open)) }
        },
        dismissButton = {
            TextButton(onClick = { scope.launch { settings.setAllFilesAsked() } }) {
                Text(stringResource(R.string.later))
            }
        },
        title = { Text(stringResource(R.string.all_files_title)) },
        text = { Text(stringResource(R.string.all_files_text)) },
    )
}

/** The Settings page row. Re-reads the grant state when the screen resumes. */
@Composable
fun AllFilesSettingRow() {
    val context = LocalContext.current
    // Seeded with the current state so the first frame is right before any resume event.
    var granted by remember { mutableStateOf(hasAllFilesAccess()) }

    LifecycleResumeEffect(Unit) {
        // Runs on every resume, such as returning from the page opened by the button, so the label
        // follows a grant made there.
        granted = hasAllFilesAccess()
        // Nothing needs undoing on pause; only the resume hook matters.
        onPauseOrDispose {}
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the remaining width and leaves the button at its natural size.
        Column(modifier = Modifier.weight(1f).padding(end = 12.dp)) {
            Text(stringResource(R.string.all_files_setting))
            Text(
                text = stringResource(
                    if (granted) R.string.all_files_on else R.string.all_files_off,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        OutlinedButton(onClick = { openAllFilesSetting(context) }) {
            Text(stringResource(R.string.all_files_open))
        }
    }
}
