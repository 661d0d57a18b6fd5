/*
 * Compose pieces for a media viewer: a row of action buttons whose set depends on the item kind
 * and the callbacks given, a share helper that opens the system chooser, a bottom sheet of item
 * details, and a heart that animates when a counter changes. ActionsBar builds every button
 * through the private ActionButton, so icon and label share one tint. HeartBurst keeps its
 * animation state across recompositions and replays only when trigger takes a new nonzero value.
 */
package app.beltario.media

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.MediaItem
import app.beltario.ui.Motion
import app.beltario.ui.BeltaRioIcons
import java.text.DateFormat
import java.util.Date

@Composable
fun ActionsBar(
    item: MediaItem,
    onShare: () -> Unit,
    onCrop: (() -> Unit)?,
    onInfo: () -> Unit,
    onToggleFavorite: () -> Unit,
    modifier: Modifier = Modifier,
    soundOn: Boolean = false,
    onToggleSound: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionButton(BeltaRioIcons.share, stringResource(R.string.share), onShare)
        // Crop appears only for non-video items and only when a callback is supplied; passing null
        // hides it.
        if (onCrop != null && !item.isVideo) {
            ActionButton(BeltaRioIcons.crop, stringResource(R.string.crop), onCrop)
        }
        // The sound toggle is the opposite case: videos only. Icon and label follow soundOn, so
        // soundOn = true shows the soundOn icon with the sound_on label.
        if (onToggleSound != null && item.isVideo) {
            ActionButton(
                if (soundOn) BeltaRioIcons.soundOn else BeltaRioIcons.soundOff,
                stringResource(if (soundOn) R.string.sound_on else R.string.sound_off),
                onToggleSound,
            )
        }
        ActionButton(BeltaRioIcons.info, stringResource(R.string.info), onInfo)
        // Only the filled heart gets the primary tint; the outline heart keeps the default content
        // colour.
        if (item.isFavorite) {
            ActionButton(
                BeltaRioIcons.heartFilled,
                stringResource(R.string.remove_favorite),
                onToggleFavorite,
                tint = MaterialTheme.colorScheme.primary,
            )
        } else {
            ActionButton(
                BeltaRioIcons.heart,
                stringResource(R.string.add_favorite),
                onToggleFavorite,
            )
        }
    }
}

@Composable
private fun ActionButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current,
) {
    // The icons are placeholder shapes, so the label is shown as a word under each.
    TextButton(onClick = onClick) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The label also serves as the content description, so screen readers announce the
            // same word that is shown.
            Icon(icon, contentDescription = label, tint = tint)
            Text(label, color = tint, style = MaterialTheme.typography.labelSmall)
        }
    }
}

fun shareMedia(context: Context, item: MediaItem) {
    // ShareReturn.mark() runs before the chooser activity is started.
    ShareReturn.mark()
    val send = Intent(Intent.ACTION_SEND).apply {
        // The MIME type uses a wildcard subtype chosen only by whether the item is a video.
        type = if (item.isVideo) "video/*" else "image/*"
        putExtra(Intent.EXTRA_STREAM, item.uri)
        // Lets the receiving app read the URI passed in EXTRA_STREAM.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // A null title leaves the chooser with its default title.
    context.startActivity(Intent.createChooser(send, null))
}

@Composable
fun InfoSheet(item: MediaItem, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ListItem(headlineContent = { Text(item.name) }, supportingContent = { Text(stringResource(R.string.info_name)) })
            // Date treats dateTaken as epoch milliseconds; the date is formatted long and the time
            // short in the default locale.
            ListItem(
                headlineContent = { Text(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(Date(item.dateTaken))) },
                supportingContent = { Text(stringResource(R.string.info_date)) },
            )
            // Divides by 1,000,000, so sizes are decimal megabytes: 2,500,000 bytes passes 2.5 to
            // the format string.
            ListItem(
                headlineContent = { Text(stringResource(R.string.info_size_value, item.sizeBytes / 1_000_000.0)) },
                supportingContent = { Text(stringResource(R.string.info_size)) },
            )
            ListItem(
                headlineContent = { Text("${item.width} × ${item.height}") },
                supportingContent = { Text(stringResource(R.string.info_dimensions)) },
            )
            ListItem(headlineContent = { Text(item.relativePath) }, supportingContent = { Text(stringResource(R.string.info_folder)) })
        }
    }
}

@Composable
fun HeartBurst(trigger: Int, favorite: Boolean, modifier: Modifier = Modifier) {
    val scale = remember { Animatable(0f) }
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(trigger) {
        // A trigger of 0 plays nothing, so the heart stays invisible on first composition. Each
        // new key restarts the effect and cancels any sequence still running.
        if (trigger == 0) return@LaunchedEffect
        // Show the heart at once, pop it in, then fade it out.
        alpha.snapTo(1f)
        // Resetting scale makes a replay start from nothing even if the previous run was cut off
        // mid-animation.
        scale.snapTo(0f)
        // Overshoots to 1.2 in 200 ms, settles to 1 in 150 ms, then fades over 250 ms, about 600
        // ms in all.
        scale.animateTo(1.2f, tween(200, easing = Motion.enter))
        scale.animateTo(1f, tween(150, easing = Motion.enter))
        alpha.animateTo(0f, tween(250, easing = Motion.exit))
    }
    // Color.Unspecified applies no tint, so the outline heart draws in the vector's own colours.
    Icon(
        if (favorite) BeltaRioIcons.heartFilled else BeltaRioIcons.heart,
        contentDescription = null,
        modifier = modifier
            .size(112.dp)
            .graphicsLayer {
                // Reading the values inside the graphicsLayer block updates the layer each frame
                // without recomposing the Icon.
                scaleX = scale.value
                scaleY = scale.value
                this.alpha = alpha.value
            },
        tint = if (favorite) MaterialTheme.colorScheme.primary else Color.Unspecified,
    )
}
