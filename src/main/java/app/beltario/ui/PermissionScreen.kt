/*
 * Gates the app on media read access. hasReadAccess checks the permission set for this Android
 * version, and PermissionScreen explains why access is needed and requests it. The screen calls
 * onGranted after the request answers or when the app resumes with access in place. After a
 * refusal it offers a button to the app's system settings page. RequestMediaLocationIfMissing
 * separately asks once for the location-in-media permission and ignores the answer.
 */
package app.beltario.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.beltario.R

// Below Android 13 media is read through the storage permission.
private val READ_MEDIA = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // On Android 13 and later both permissions are requested. Because hasReadAccess uses any,
    // granting images alone is already enough.
    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
} else {
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/** Whether the app may read the phone's photos or videos. */
fun hasReadAccess(context: Context): Boolean =
    READ_MEDIA.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

/** Explains and asks for media read access; [onGranted] runs once it is there. */
@Composable
fun PermissionScreen(onGranted: () -> Unit) {
    val context = LocalContext.current
    // Set only by the request callback, and it decides whether the refusal text and the settings
    // button are shown.
    var denied by remember { mutableStateOf(false) }
    // Re-checks the actual grants instead of reading the result map. That way, a partial grant
    // such as images only still counts.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (hasReadAccess(context)) onGranted() else denied = true
    }
    // Access granted in the system settings shows when the app comes back.
    LifecycleResumeEffect(Unit) {
        // This runs on every resume while access holds, and the request callback can call it too.
        // So onGranted may be called more than once.
        if (hasReadAccess(context)) onGranted()
        // LifecycleResumeEffect requires a pause or dispose block; there is nothing to undo here.
        onPauseOrDispose {}
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        Text(stringResource(R.string.permission_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.permission_photos_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.permission_photos_text))
        Text(stringResource(R.string.permission_manage_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.permission_manage_text))
        Text(stringResource(R.string.permission_private), color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Requests the whole READ_MEDIA array in one system dialog.
        Button(onClick = { ask.launch(READ_MEDIA) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.allow)) }
        if (denied) {
            Text(stringResource(R.string.permission_denied), color = MaterialTheme.colorScheme.error)
            OutlinedButton(
                onClick = {
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.open_settings)) }
        }
    }
}

/** Asks once for the media location permission, which keeps the photos' GPS tags readable. */
@Composable
fun RequestMediaLocationIfMissing() {
    val context = LocalContext.current
    // The callback is empty, so the app carries on whether or not the user allows it.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keyed on Unit, the effect runs once each time this composable enters composition. It asks
    // only when the permission is not yet granted.
    LaunchedEffect(Unit) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ask.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }
    }
}
