/*
 * Shows the favorites as a zoomable thumbnail grid that becomes a full-screen swipe viewer when a
 * thumbnail is tapped. FavoritesScreen collects the view model's flows and picks one of four
 * states: a spinner while items is null, the viewer while an index is open and the list is
 * non-empty, an empty message, or the grid. The open index is saved state that a thumbnail tap
 * sets and back clears. FullscreenViewer keeps its own saved index seeded from that start and
 * turns swipe actions into index steps or a settle bump. Hearts, crop, info and share run through
 * callbacks and local flags.
 */
package app.beltario.favorites

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.beltario.R
import app.beltario.crop.CropScreen
import app.beltario.data.MediaItem
import app.beltario.data.MediaRequestLauncher
import app.beltario.data.NavMode
import app.beltario.media.ActionsBar
import app.beltario.media.FolderRibbon
import app.beltario.media.HeartBurst
import app.beltario.media.InfoSheet
import app.beltario.media.MediaThumbnail
import app.beltario.media.MediaView
import app.beltario.media.prefetch
import app.beltario.media.shareMedia
import app.beltario.random.SwipeAction
import app.beltario.random.SwipeableMedia
import app.beltario.ui.HideChrome
import app.beltario.ui.ZoomableGrid

internal const val GRID_KEY = "favorites"

/** The favorites collection — review or remove what you've loved. */
@Composable
fun FavoritesScreen(
    launcher: MediaRequestLauncher,
    modifier: Modifier = Modifier,
    vm: FavoritesViewModel = viewModel(),
) {
    val items by vm.items.collectAsStateWithLifecycle()
    val columns by vm.columns.collectAsStateWithLifecycle()
    val immersive by vm.immersive.collectAsStateWithLifecycle()
    val tilt by vm.tilt.collectAsStateWithLifecycle()
    val navMode by vm.navMode.collectAsStateWithLifecycle()
    val threshold by vm.threshold.collectAsStateWithLifecycle()
    val showRibbon by vm.showRibbon.collectAsStateWithLifecycle()
    // Null means the grid is shown. It holds the thumbnail's index at tap time and survives
    // configuration changes.
    var openIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    val context = LocalContext.current

    // Copied to a local because a delegated property can't be smart-cast, so the branches below
    // can treat it as non-null.
    val list = items
    when {
        // Null means not loaded yet, which is kept apart from an empty list.
        list == null -> Box(modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }

        // An open entry overlays the grid full-screen; back closes it.
        openIndex != null && list.isNotEmpty() -> {
            // Clamped in case the list shrank after the tap: with openIndex 4 and four items left,
            // the viewer starts at 3. The ?: 0 only satisfies the type, since the branch already
            // rules out null.
            val safe = (openIndex ?: 0).coerceAtMost(list.lastIndex)
            // Registered only while this branch composes, so back on the grid is not caught here.
            BackHandler { openIndex = null }
            FullscreenViewer(
                items = list,
                start = safe,
                onShare = { shareMedia(context, it) },
                onToggleFavorite = { vm.toggleFavorite(it, launcher::run) },
                immersive = immersive,
                tilt = tilt,
                edgeTap = navMode == NavMode.EDGE_TAP,
                threshold = threshold,
                showRibbon = showRibbon,
                modifier = modifier,
            )
        }

        // Checked after the viewer branch, so an open index on an empty list shows this message
        // and openIndex stays set; if items come back, the viewer reopens.
        list.isEmpty() -> Box(
            modifier.fillMaxSize().padding(24.dp),
            Alignment.Center,
        ) { Text(stringResource(R.string.no_favorites), textAlign = TextAlign.Center) }

        else -> ZoomableGrid(
            columns = columns,
            onColumnsChange = vm::setColumns,
            modifier = modifier,
        ) {
            // Keyed by item id so thumbnails keep their identity when the list changes; i is the
            // index handed to the viewer.
            itemsIndexed(list, key = { _, item -> item.id }) { i, item ->
                MediaThumbnail(item, Modifier.clickable { openIndex = i })
            }
        }
    }
}

/**
 * Full-screen viewer over [items], navigable by swipe, tilt or edge taps.
 */
@Composable
fun FullscreenViewer(
    items: List<MediaItem>,
    start: Int,
    onShare: (MediaItem) -> Unit,
    onToggleFavorite: (MediaItem) -> Unit,
    immersive: Boolean,
    tilt: Boolean,
    edgeTap: Boolean,
    threshold: Float,
    showRibbon: Boolean,
    modifier: Modifier = Modifier,
) {
    // Seeded from start only once and saved across configuration changes, so rotation keeps the
    // item swiped to; later changes to start do not move the viewer.
    var currentIndex by rememberSaveable { mutableIntStateOf(start) }
    // Bumped on every heart so the burst animation replays.
    var burstKey by remember { mutableIntStateOf(0) }
    var showInfo by remember { mutableStateOf(false) }
    var cropping by remember { mutableStateOf(false) }
    // Plain remember, so the info sheet, crop mode and controls reset on rotation. controlsShown
    // only matters in immersive mode.
    var controlsShown by remember { mutableStateOf(false) }
    // items must be non-empty, because lastIndex is -1 for an empty list and this lookup would
    // throw. The clamp covers a list that shrank under a saved index.
    val current = items[currentIndex.coerceAtMost(items.lastIndex)]

    // Crop replaces the whole viewer; the early return skips chrome hiding, prefetch and the
    // layout until onDone clears the flag.
    if (cropping) {
        CropScreen(current, onDone = { cropping = false }, modifier = modifier)
        return
    }

    // In immersive mode the chrome is shown only while the controls are.
    val chromeVisible = !immersive || controlsShown
    // Passes true when chrome should be hidden, which only happens in immersive mode with the
    // controls off.
    HideChrome(!chromeVisible)
    // Keyed on the item id, so moving to another item turns sound off and resets zoom.
    var soundOn by remember(current.id) { mutableStateOf(false) }
    var zoomed by remember(current.id) { mutableStateOf(false) } // pinch-zoom pauses swiping
    // Bumped when a swipe can't move further, so the media settles back.
    var settled by remember { mutableIntStateOf(0) }

    // Shared by both double-tap handlers and the actions bar heart, so every heart replays the
    // burst before toggling.
    val onHeart = {
        burstKey++
        onToggleFavorite(current)
    }

    val context = LocalContext.current
    // Warm the neighbors so swiping in reveals them instantly.
    LaunchedEffect(current.id) {
        // Runs once per item change. getOrNull drops missing neighbors, so the first and last
        // items prefetch only one.
        prefetch(
            context,
            listOfNotNull(items.getOrNull(currentIndex + 1), items.getOrNull(currentIndex - 1)),
        )
    }

    if (showInfo) InfoSheet(current, onDismiss = { showInfo = false })

    // ── Layout: media above the actions bar ───
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Swiping is disabled while pinch-zoomed so a pan is not read as navigation.
            SwipeableMedia(
                threshold = threshold,
                inverted = false,
                enabled = !zoomed,
                itemKey = current.id,
                settled = settled,
                flyAway = false,
                edgeTap = edgeTap,
                tilt = tilt,
                vertical = false,
                onAction = { action: SwipeAction ->
                    currentIndex = currentIndex.coerceAtMost(items.lastIndex)
                    if (action == SwipeAction.NEXT && currentIndex < items.lastIndex) {
                        // currentIndex is clamped first and then stepped within bounds. With three
                        // items at index 2, NEXT fails the bound and falls to settled++, so the
                        // media springs back instead of moving.
                        currentIndex++
                    } else if (action == SwipeAction.PREVIOUS && currentIndex > 0) {
                        currentIndex--
                    } else {
                        settled++
                    }
                },
                onDoubleTap = onHeart,
                onCenterTap = { if (immersive) controlsShown = !controlsShown },
                modifier = Modifier.fillMaxSize(),
            ) { tapAt ->
                MediaView(
                    item = current,
                    soundOn = soundOn,
                    modifier = Modifier.fillMaxSize(),
                    onDoubleTap = onHeart,
                    onTapCenter = { x: Float ->
                        if (tapAt(x)) {
                            // When tapAt accepts x, the tap is reported as consumed.
                            true
                        } else {
                            if (immersive) controlsShown = !controlsShown
                            // Returns whether the tap was consumed; outside immersive mode it is
                            // not, and controlsShown is left alone.
                            immersive
                        }
                    },
                    onToggleSound = { soundOn = !soundOn },
                    onZoomChanged = { zoomed = it },
                    controlsVisible = chromeVisible,
                    onSoundOn = { soundOn = true },
                )
            }

            // Current folder ribbon.
            if (showRibbon) {
                // Overlaid on the bottom of the media box, so it moves with the current item's
                // folder.
                FolderRibbon(
                    relativePath = current.relativePath,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp),
                )
            }

            // A change in burstKey replays the animation; favorite is the opposite of the item's
            // current flag.
            HeartBurst(trigger = burstKey, favorite = !current.isFavorite)
        }

        // Actions below the media; in immersive mode they appear only while
        // the controls are shown.
        if (chromeVisible) {
            // The heart here goes through onHeart, so it fires the same burst as a double tap.
            ActionsBar(
                item = current,
                onShare = { onShare(current) },
                onCrop = { cropping = true },
                onInfo = { showInfo = true },
                onToggleFavorite = onHeart,
                soundOn = soundOn,
                onToggleSound = { soundOn = !soundOn },
            )
        }
    }
}
