/*
 * Provides the slideshow setup form and the full-screen player that runs a show. SlideshowScreen
 * reads the config from SlideshowViewModel and feeds it to SlideshowForm, which hands each edit
 * back as a copied config. SlideshowScreen then starts the show in a coroutine through
 * launchSlideshow. SlideshowPlayer walks the items using shared index, tick and pause states, and
 * every timer, video end, gesture and pause control moves through advance. The effects keyed on
 * tick restart whenever it changes, and while the player is shown the system bars are hidden and
 * the screen is kept on, both undone when it leaves.
 */
package app.beltario.slideshow

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.beltario.R
import app.beltario.data.NavMode
import app.beltario.media.MediaView
import app.beltario.media.prefetch
import app.beltario.ui.Choices
import app.beltario.ui.BeltaRioIcons
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SlideshowScreen(onLaunch: (Slideshow) -> Unit, modifier: Modifier = Modifier, vm: SlideshowViewModel = viewModel()) {
    val config by vm.config.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // Flag for the empty-result warning; it lives in remember rather than in the view model, so it
    // resets if the screen leaves composition.
    val empty = remember { mutableStateOf(false) }
    // Until the view model has produced a config, the screen returns here and draws nothing.
    val c = config ?: return
    // Any edit clears the empty warning before the view model is updated, so the warning never
    // outlives a change in settings.
    SlideshowForm(
        config = c,
        empty = empty.value,
        onChange = remember(vm) { { it: SlideshowConfig -> empty.value = false; vm.update(it) } },
        onLaunch = remember(scope, vm, c, onLaunch) {
            {
                // The MutableState itself is passed, not its value, so launchSlideshow can change
                // the flag the form reads; keying the remember on c gives the lambda the current
                // config.
                scope.launch { launchSlideshow(vm, c, onLaunch, empty) }
            }
        },
        modifier = modifier,
    )
}

@Composable
fun SlideshowForm(
    config: SlideshowConfig,
    empty: Boolean,
    onChange: (SlideshowConfig) -> Unit,
    onLaunch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scrollable so all seven pickers and the start button stay reachable on short screens.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each picker's lambda is remembered with config as a key and builds the new value with
        // copy, so changing one field keeps the others; without that key an older config would be
        // copied and undo earlier edits.
        Choices(
            label = stringResource(R.string.slide_source),
            options = listOf(
                stringResource(R.string.slide_source_folders) to SlideSource.FOLDERS,
                stringResource(R.string.slide_source_favorites) to SlideSource.FAVORITES,
            ),
            value = config.source,
            onChange = remember(onChange, config) { { v: SlideSource -> onChange(config.copy(source = v)) } },
        )
        Choices(
            label = stringResource(R.string.slide_type),
            options = listOf(
                stringResource(R.string.slide_type_photos) to SlideType.PHOTOS,
                stringResource(R.string.slide_type_videos) to SlideType.VIDEOS,
                stringResource(R.string.slide_type_both) to SlideType.BOTH,
            ),
            value = config.type,
            onChange = remember(onChange, config) { { v: SlideType -> onChange(config.copy(type = v)) } },
        )
        Choices(
            label = stringResource(R.string.slide_order),
            options = listOf(
                stringResource(R.string.slide_order_random) to true,
                stringResource(R.string.slide_order_chrono) to false,
            ),
            value = config.shuffle,
            onChange = remember(onChange, config) { { v: Boolean -> onChange(config.copy(shuffle = v)) } },
        )
        // Offers 3, 5, 10 or 20 seconds; picking 10 sends config.copy(photoSeconds = 10).
        Choices(
            label = stringResource(R.string.slide_photo_duration),
            options = listOf(3, 5, 10, 20).map { stringResource(R.string.seconds, it) to it },
            value = config.photoSeconds,
            onChange = remember(onChange, config) { { v: Int -> onChange(config.copy(photoSeconds = v)) } },
        )
        // null stands for playing each video to its end; the other options set videoMaxSeconds to
        // 5, 10 or 30.
        Choices(
            label = stringResource(R.string.slide_videos),
            options = listOf(stringResource(R.string.slide_videos_full) to null) +
                listOf(5, 10, 30).map { stringResource(R.string.slide_videos_cut, it) to it },
            value = config.videoMaxSeconds,
            onChange = remember(onChange, config) { { v: Int? -> onChange(config.copy(videoMaxSeconds = v)) } },
        )
        // Seven options in one list: Loop, three slide counts wrapped in SlideLength.Count and
        // three durations in SlideLength.Minutes; the player's own timer reads only Minutes.
        Choices(
            label = stringResource(R.string.slide_length),
            options = listOf(stringResource(R.string.slide_loop) to SlideLength.Loop) +
                listOf(10, 25, 50).map { stringResource(R.string.slide_count, it) to SlideLength.Count(it) } +
                listOf(5, 15, 30).map { stringResource(R.string.slide_minutes, it) to SlideLength.Minutes(it) },
            value = config.length,
            onChange = remember(onChange, config) { { v: SlideLength -> onChange(config.copy(length = v)) } },
        )
        Choices(
            label = stringResource(R.string.slide_transition),
            options = listOf(
                stringResource(R.string.slide_fade) to true,
                stringResource(R.string.slide_none) to false,
            ),
            value = config.fade,
            onChange = remember(onChange, config) { { v: Boolean -> onChange(config.copy(fade = v)) } },
        )

        // Shown only while the empty flag, set outside this form, is true.
        if (empty) Text(stringResource(R.string.slide_empty), color = MaterialTheme.colorScheme.error)
        Button(onClick = onLaunch, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.slide_start))
        }
    }
}

@Composable
fun SlideshowPlayer(show: Slideshow, onExit: () -> Unit, modifier: Modifier = Modifier) {
    val cfg = show.config
    // Held as state, seeded once from show.items, and handed to slideshowPlayerGo together with
    // the index so both can change.
    val sequence = remember { mutableStateOf(show.items) }
    val current = remember { mutableIntStateOf(0) }
    // tick is the key of the effects and the crossfade below, so a new tick value restarts the
    // timers and the shown slide.
    val tick = remember { mutableIntStateOf(0) }
    val paused = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the long-running show-length timer call the newest onExit instead
    // of the one captured when it started.
    val latestOnExit = rememberUpdatedState(onExit)
    val exit by latestOnExit

    val activity = LocalActivity.current
    val view = LocalView.current
    // Hides the system bars with swipe-to-peek behaviour and keeps the screen awake while the
    // player is shown; onDispose shows the bars and clears keepScreenOn again. Without an activity
    // or window only keepScreenOn is applied.
    DisposableEffect(activity, view) {
        val window = activity?.window
        val insets = if (activity != null && window != null) {
            WindowCompat.getInsetsController(window, view)
        } else {
            null
        }
        insets?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insets?.hide(WindowInsetsCompat.Type.systemBars())
        view.keepScreenOn = true
        onDispose {
            insets?.show(WindowInsetsCompat.Type.systemBars())
            view.keepScreenOn = false
        }
    }
    BackHandler(onBack = onExit)

    // Every move, whether by timer, video end, gesture or button, goes through this one helper
    // with the same states; delta is +1 for next and -1 for previous.
    fun advance(delta: Int) = slideshowPlayerGo(cfg, current, sequence, latestOnExit, tick, delta)

    // This assumes the sequence is never empty; an empty result from buildSequence never reaches
    // the player.
    val item = sequence.value[current.intValue]
    val ctx = LocalContext.current
    LaunchedEffect(tick.intValue) {
        // Re-run on every tick to prefetch the items after the current one; items before it are
        // not passed.
        prefetch(ctx, sequence.value.drop(current.intValue + 1))
    }

    // Auto-advance after the photo duration or the video cut; a null duration waits for the video to finish.
    LaunchedEffect(tick.intValue, paused.value) {
        // Because paused is a key, resuming starts the wait over from the full duration: a
        // 10-second photo paused after 7 seconds waits another 10 seconds after resume.
        if (paused.value) return@LaunchedEffect
        val seconds = if (item.isVideo) cfg.videoMaxSeconds else cfg.photoSeconds
        if (seconds != null) {
            // With photoSeconds = 5 this waits 5000 ms; a videoMaxSeconds of 30 moves on at 30000
            // ms even if the video is still playing.
            delay(seconds * 1000L)
            advance(1)
        }
    }

    val lengthMinutes = (cfg.length as? SlideLength.Minutes)?.m
    if (lengthMinutes != null) {
        // Only unpaused time counts towards the show length.
        LaunchedEffect(Unit) {
            var elapsed = 0L
            // With 15 minutes the limit is 900_000 ms, so the loop needs 900 unpaused one-second
            // checks; paused is sampled once per second, so pauses count to the nearest second.
            while (elapsed < lengthMinutes * 60_000L) {
                delay(1_000L)
                if (!paused.value) elapsed += 1_000L
            }
            // exit reads latestOnExit, so it reaches the current onExit.
            exit()
        }
    }

    // The crossfade lasts 500 ms with fade on and 0 ms otherwise. The shownTick check in
    // onFinished stops a slide that is fading out from moving the show on a second time, and a
    // video that ends during a pause does not advance.
    Box(modifier = modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        // Keyed by tick so that showing the same item again still restarts it.
        Crossfade(
            targetState = tick.intValue to item,
            animationSpec = tween(if (cfg.fade) 500 else 0),
            label = "slide",
        ) { (shownTick, shown) ->
            MediaView(
                item = shown,
                soundOn = show.soundOn,
                modifier = Modifier.fillMaxSize(),
                paused = paused.value,
                onFinished = {
                    if (shownTick == tick.intValue && !paused.value) advance(1)
                },
            )
        }

        // In edge-tap mode the left half of the screen goes back and the right half forward;
        // otherwise a tap pauses and a horizontal swipe navigates.
        val edgeTap = show.navMode == NavMode.EDGE_TAP
        Box(
            Modifier.matchParentSize()
                .pointerInput(edgeTap) {
                    // A long press pauses in both modes. size is in pixels: on a view 1080 px
                    // wide, a tap at x = 400 is below 540 and goes back.
                    detectTapGestures(
                        onLongPress = { paused.value = true },
                        onTap = { offset ->
                            if (!edgeTap) paused.value = true
                            else if (offset.x < size.width / 2f) advance(-1)
                            else advance(1)
                        },
                    )
                }
                .pointerInput(edgeTap) {
                    // Drag handling is skipped entirely in edge-tap mode; keying both pointerInput
                    // blocks on edgeTap restarts them when the mode changes.
                    if (edgeTap) return@pointerInput
                    // total sums the horizontal movement of one drag: a net -120 px (swipe left)
                    // advances, +120 px goes back, and exactly 0 does nothing.
                    var total = 0f
                    detectHorizontalDragGestures(
                        onDragStart = { total = 0f },
                        onDragEnd = { if (total < 0f) advance(1) else if (total > 0f) advance(-1) },
                    ) { _, dragAmount -> total += dragAmount }
                },
        )

        // The controls appear only while paused; resume clears paused, which relaunches the
        // auto-advance timer.
        if (paused.value) {
            Row(
                modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Control(BeltaRioIcons.previous, stringResource(R.string.previous), primary = false) { advance(-1) }
                Control(BeltaRioIcons.play, stringResource(R.string.resume), primary = true) { paused.value = false }
                Control(BeltaRioIcons.next, stringResource(R.string.next), primary = false) { advance(1) }
                // Quit calls onExit directly, whereas the show-length timer goes through
                // latestOnExit.
                Control(BeltaRioIcons.close, stringResource(R.string.quit), primary = false, onClick = onExit)
            }
        }
    }
}

@Composable
private fun Control(icon: ImageVector, label: String, primary: Boolean = false, onClick: () -> Unit) {
    // The primary control is larger, 64 dp against 52 dp, and uses the theme's primary colour; the
    // others sit on near-opaque white with black icons.
    val size = if (primary) 64.dp else 52.dp
    val container = if (primary) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.9f)
    // The icons are placeholder shapes, so each control also shows its label as a word.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(size).background(container, CircleShape),
        ) {
            Icon(icon, contentDescription = label, tint = if (primary) MaterialTheme.colorScheme.onPrimary else Color.Black)
        }
        Text(label, color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}
