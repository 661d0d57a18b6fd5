/*
 * Shows one item at full size. A photo goes to ZoomablePhoto, which runs its own pinch and pan
 * loop. A video goes to a VideoView hosted in AndroidView. The outer tap handler sends single taps
 * to the caller first; a tap the caller leaves flips userPaused, which joins the caller's `paused`
 * flag. Volume-up counts from VolumeKeys unmute a muted video. State is remembered per item id, so
 * it resets when the item changes.
 */
package app.beltario.media

import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.beltario.R
import app.beltario.data.MediaItem
import coil3.compose.AsyncImage

/**
 * One photo, pinch-zoomable, or one video. A tap goes to [onTapCenter] first, with its x as a
 * fraction of the width; a tap it leaves (false) pauses or resumes a video.
 */
@Composable
fun MediaView(
    item: MediaItem,
    soundOn: Boolean,
    modifier: Modifier = Modifier,
    paused: Boolean = false,
    onFinished: () -> Unit = {},
    onDoubleTap: () -> Unit = {},
    onTapCenter: (Float) -> Boolean = { false },
    onToggleSound: () -> Unit = {},
    onZoomChanged: (Boolean) -> Unit = {},
    controlsVisible: Boolean = false,
    onSoundOn: () -> Unit = {},
) {
    // Resets to playing whenever a different item is shown.
    var userPaused by remember(item.id) { mutableStateOf(false) }
    // The pointerInput below restarts only when the item changes; these wrappers let it still call
    // the latest lambdas.
    val tap by rememberUpdatedState(onTapCenter)
    val doubleTap by rememberUpdatedState(onDoubleTap)
    // Passes x as a fraction of the width; for example, a tap at x = 270 on a 1080-pixel-wide view
    // gives 0.25.
    val taps = Modifier.pointerInput(item.id) {
        detectTapGestures(
            onDoubleTap = { doubleTap() },
            onTap = { if (!tap(it.x / size.width)) userPaused = !userPaused },
        )
    }
    Box(modifier.then(taps), contentAlignment = Alignment.Center) {
        if (item.isVideo) {
            // key(item.id) builds a new player and VideoView for each item instead of reusing the
            // old one. The video plays only when neither the caller nor the user has paused it.
            key(item.id) { VideoPlayer(item, soundOn, paused || userPaused, onFinished, onSoundOn) }
            if (controlsVisible) {
                Row(Modifier.align(Alignment.BottomCenter).padding(8.dp)) {
                    // Flips the same flag as an unclaimed tap, so the button and taps stay in
                    // step.
                    FilledTonalButton(onClick = { userPaused = !userPaused }) {
                        Text(stringResource(if (userPaused) R.string.play else R.string.pause))
                    }
                    FilledTonalButton(onClick = onToggleSound, modifier = Modifier.padding(start = 8.dp)) {
                        Text(stringResource(if (soundOn) R.string.sound_on else R.string.sound_off))
                    }
                }
            }
        } else {
            ZoomablePhoto(item, onZoomChanged)
        }
    }
}

@Composable
private fun ZoomablePhoto(item: MediaItem, onZoomChanged: (Boolean) -> Unit) {
    // Remembered per item, so each new photo starts unzoomed and centered.
    var scale by remember(item.id) { mutableFloatStateOf(1f) }
    var pan by remember(item.id) { mutableStateOf(Offset.Zero) }
    val zoomChanged by rememberUpdatedState(onZoomChanged)
    AsyncImage(
        model = mediaRequest(LocalContext.current, item),
        contentDescription = item.name,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxSize()
            // Two fingers zoom; one finger pans only while zoomed, and is left to swipes otherwise.
            .pointerInput(item.id) {
                awaitEachGesture {
                    // With requireUnconsumed set to false, the gesture is tracked even when
                    // another handler has already consumed the down event.
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        // Handles two fingers, or any touch while zoomed. One finger at scale 1 is
                        // left unconsumed, so swipe handlers above still receive it.
                        if (event.changes.size > 1 || scale > 1f) {
                            val zoomed = scale > 1f
                            // Kept between 1 and 5; for example, at 4 a 1.5 pinch gives 6, which
                            // is clamped to 5.
                            scale = (scale * event.calculateZoom()).coerceIn(1f, 5f)
                            // Pan resets to zero on returning to scale 1, so the photo recenters.
                            pan = if (scale > 1f) pan + event.calculatePan() else Offset.Zero
                            // Reports only when the zoom crosses 1. Going from 1 to 1.2 reports
                            // true; going from 1.2 to 1.5 reports nothing.
                            if (zoomed != scale > 1f) zoomChanged(scale > 1f)
                            // Consumed so that the swipe handlers ignore zoom and pan moves.
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                }
            }
            .graphicsLayer {
                // Applied in the graphics layer at draw time, so zooming does not trigger a new
                // layout.
                scaleX = scale
                scaleY = scale
                translationX = pan.x
                translationY = pan.y
            },
    )
}

/** The framework's VideoView, muted unless [soundOn]; a volume-up press while muted unmutes. */
@Composable
private fun VideoPlayer(item: MediaItem, soundOn: Boolean, paused: Boolean, onFinished: () -> Unit, onSoundOn: () -> Unit) {
    // Stays null until the VideoView has prepared the video.
    var player by remember(item.id) { mutableStateOf<MediaPlayer?>(null) }
    var failed by remember(item.id) { mutableStateOf(false) }
    val finished by rememberUpdatedState(onFinished)
    val presses = VolumeKeys.presses
    // Holds the last count seen. It starts at the count when this video appears, so earlier
    // presses do not unmute it. It is a plain array so that writing it does not cause a
    // recomposition.
    val seen = remember(item.id) { intArrayOf(presses) }
    LaunchedEffect(presses) {
        // Unmutes only if a new press came in while the video was muted.
        if (presses != seen[0] && !soundOn) onSoundOn()
        seen[0] = presses
    }
    // Runs again once the player is ready or when soundOn changes. Before that, the player is null
    // and nothing happens.
    LaunchedEffect(player, soundOn) { player?.setVolume(if (soundOn) 1f else 0f, if (soundOn) 1f else 0f) }
    // Set by the error listener; the message replaces the view for this item.
    if (failed) {
        Text(stringResource(R.string.video_unreadable), color = Color.White)
        return
    }
    // The update block runs on recomposition and starts or pauses the view to match `paused`.
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setOnPreparedListener { player = it }
                setOnCompletionListener { finished() }
                // Returning true marks the error as handled. Calling finished lets the caller move
                // on, as it would at the end of a video.
                setOnErrorListener { _, _, _ -> failed = true; finished(); true }
                setVideoURI(item.uri)
            }
        },
        update = { view -> if (paused) view.pause() else view.start() },
        modifier = Modifier.fillMaxSize(),
    )
}
