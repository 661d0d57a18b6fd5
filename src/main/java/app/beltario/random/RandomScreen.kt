/*
 * Runs the random review screen. RandomScreen collects the view model's state, turns its undo and
 * message fields into snackbars, and shows either a full-screen crop editor or RandomContent wired
 * to view-model callbacks. RandomContent picks one view from that state: the folder selector, a
 * loading spinner, an empty-deck prompt, a grid of upcoming items, or a single swipeable item,
 * with the move sheet and info sheet layered on top. Flags that only matter to the view, such as
 * the open selector, info sheet, immersive controls, sound and zoom, are kept in remembered state;
 * everything else comes from RandomUiState. Actions that change media pass launcher::run along
 * with their arguments.
 */
package app.beltario.random

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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

import app.beltario.crop.CropScreen
import app.beltario.data.MediaFilter
import app.beltario.data.MediaItem
import app.beltario.data.MediaRequestLauncher
import app.beltario.data.NavMode
import app.beltario.media.ActionsBar
import app.beltario.media.FolderRibbon
import app.beltario.media.HeartBurst
import app.beltario.media.InfoSheet
import app.beltario.media.MediaView
import app.beltario.media.prefetch
import app.beltario.media.shareMedia
import app.beltario.ui.HideChrome
import app.beltario.ui.BeltaRioIcons
import app.beltario.ui.ZoomableGrid
import app.beltario.R

import kotlinx.coroutines.withTimeoutOrNull

/** Random review screen: one item at a time with swipe gestures, or the upcoming items as a grid. */
@Composable
fun RandomScreen(
    launcher: MediaRequestLauncher,
    modifier: Modifier = Modifier,
    vm: RandomViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the UI
    // reads the latest value again when it returns.
    val state by vm.state.collectAsStateWithLifecycle()
    // The undo snackbar and the one-off messages share this host, and SnackbarHostState shows one
    // snackbar at a time, queuing later calls.
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current

    // A pending undo shows an "Undo" snackbar for a limited time; tapping it
    // rolls the operation back, otherwise the VM is told the undo expired.
    val pending = state.undo
    // Resolved here because stringResource is composable and can't be called inside the
    // LaunchedEffect coroutine.
    val undoLabel = stringResource(R.string.undo)
    // Keyed on the pending operation, so a new op cancels the running effect before either branch
    // below runs for the old one, and a null undo just returns.
    LaunchedEffect(pending) {
        val op = pending ?: return@LaunchedEffect
        // The timeout is undoSeconds in milliseconds, for example 5 gives 5000 ms; when it runs
        // out, showSnackbar is cancelled and result is null.
        val result = withTimeoutOrNull(state.undoSeconds * 1000L) {
            showUndoSnackbar(op, context, snackbar, undoLabel)
        }
        // Only a tap on the action counts. A Dismissed result from a swipe and a null from the
        // timeout both end in undoExpired.
        if (result == SnackbarResult.ActionPerformed) {
            vm.undo(launcher::run)
        } else {
            vm.undoExpired(op)
        }
    }

    // One-off messages from the VM are shown in the snackbar.
    val message = state.message
    // messageShown runs only after showSnackbar returns, once the snackbar has closed. If the
    // message changes first, the effect is cancelled and messageShown is skipped for the old one.
    LaunchedEffect(message) {
        val m = message ?: return@LaunchedEffect
        snackbar.showSnackbar(context.getString(m))
        vm.messageShown()
    }

    // Full-screen crop editor takes over while a cropped copy is in progress.
    var cropping by remember { mutableStateOf<MediaItem?>(null) }
    // The early return leaves out the rest of the screen, including the snackbar host, but the two
    // effects above stay active. cropping uses plain remember, so it isn't restored after
    // recreation.
    cropping?.let { item ->
        CropScreen(
            item = item,
            onDone = { cropping = null },
            modifier = modifier,
        )
        return
    }

    // The Box lets the snackbar host sit over the content, aligned to the bottom.
    Box(modifier = modifier) {
        // onSwipe reads state.current when the gesture fires and does nothing without an item.
        // Favorite toggles are also dropped while state.busy is true.
        RandomContent(
            state = state,
            onToggleFolder = vm::toggleFolder,
            onSelectAll = vm::selectAll,
            onSelectNone = vm::selectNone,
            onSwipe = { action -> state.current?.let { vm.onSwipe(action, it.id, launcher::run) } },
            onReshuffle = vm::reshuffle,
            onPickFolder = { path -> vm.move(path, launcher::run) },
            onCancelMove = vm::cancelMove,
            onToggleFavorite = {
                if (!state.busy) state.current?.let { vm.toggleFavorite(it.id, launcher::run) }
            },
            onShare = { item -> shareMedia(context, item) },
            onCrop = { item -> cropping = item },
            onToggleGrid = { vm.setGridMode(!state.gridMode) },
            onColumnsChange = vm::setGridColumns,
            onOpenFromGrid = vm::openFromGrid,
            onFolderColumnsChange = vm::setFolderColumns,
            onFilterChange = vm::setFilter,
            onTogglePin = vm::togglePinned,
        )

        SnackbarHost(
            hostState = snackbar,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) { data -> SwipeableSnackbar(data) }
    }
}

/** A snackbar you can flick away instead of waiting out the timeout. */
@Composable
internal fun SwipeableSnackbar(data: SnackbarData) {
    // The state is created per snackbar composition and starts Settled, so the effect below does
    // nothing until a swipe ends at either edge.
    val dismissState = rememberSwipeToDismissBoxState()
    val settled = dismissState.currentValue
    // Keyed on the settled value. Once a swipe leaves it off Settled, dismiss() resolves the
    // pending showSnackbar as Dismissed.
    LaunchedEffect(settled) {
        if (dismissState.currentValue != SwipeToDismissBoxValue.Settled) data.dismiss()
    }
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
    ) {
        Snackbar(snackbarData = data)
    }
}

/**
 * A stateless layout: data arrives only through state and changes leave only through the
 * callbacks. The only state kept here is local to the view.
 */
@Composable
fun RandomContent(
    state: RandomUiState,
    onToggleFolder: (String) -> Unit,
    onSelectAll: () -> Unit,
    onSelectNone: () -> Unit,
    onSwipe: (SwipeAction) -> Unit,
    onReshuffle: () -> Unit,
    onPickFolder: (String) -> Unit,
    onCancelMove: () -> Unit,
    onToggleFavorite: () -> Unit,
    onShare: (MediaItem) -> Unit,
    onCrop: (MediaItem) -> Unit,
    onToggleGrid: () -> Unit,
    onColumnsChange: (Int) -> Unit,
    onOpenFromGrid: (Long) -> Unit,
    onFolderColumnsChange: (Int) -> Unit,
    onFilterChange: (MediaFilter) -> Unit,
    onTogglePin: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val current = state.current
    // showInfo is lost on recreation, while showFolders uses rememberSaveable so an open folder
    // selector survives configuration changes.
    var showInfo by remember { mutableStateOf(false) }
    var showFolders by rememberSaveable { mutableStateOf(false) }

    // The selector replaces the whole layout and returns early, so the move sheet, info sheet,
    // HideChrome and prefetch below are not composed while it is open.
    if (showFolders) {
        FolderSelector(
            folders = state.folders,
            selected = state.selected,
            columns = state.folderColumns,
            onColumnsChange = onFolderColumnsChange,
            onToggle = onToggleFolder,
            onSelectAll = onSelectAll,
            onSelectNone = onSelectNone,
            pinned = state.pinned,
            onTogglePin = onTogglePin,
            onDone = { showFolders = false },
            modifier = modifier,
        )
        return
    }

    // The current item's own folder is removed from both the choices and the pinned list, so it
    // can't be picked as a move target.
    if (state.picking && current != null) {
        val otherFolders = state.folders.filter { it.relativePath != current.relativePath }
        FolderSheet(
            folders = otherFolders,
            pinned = state.pinned.filter { it != current.relativePath },
            isVideo = current.isVideo,
            onTogglePin = onTogglePin,
            columns = state.folderColumns,
            onColumnsChange = onFolderColumnsChange,
            onPick = onPickFolder,
            onCancel = onCancelMove,
        )
    }

    if (showInfo && current != null) {
        InfoSheet(item = current, onDismiss = { showInfo = false })
    }

    // Immersive single-item review hides the chrome until a tap brings the
    // controls back.
    val immersive = state.immersive && !state.gridMode && current != null
    // This flag has no key and starts false, so entering immersive mode hides the chrome until a
    // center tap toggles it.
    var showControls by remember { mutableStateOf(false) }
    val hideChrome = immersive && !showControls
    HideChrome(hideChrome)

    // Sound toggle for video playback; starts from the saved setting for each item.
    var soundOn by remember(current?.id, state.soundOn) { mutableStateOf(state.soundOn) }
    // True while the user is zoomed into an image, so panning doesn't fight the
    // swipe gesture; resets whenever the item changes.
    var zoomed by remember(current?.id) { mutableStateOf(false) }

    val context = LocalContext.current

    // Warm the decoder for what's coming next; re-runs whenever the current item changes.
    LaunchedEffect(current?.id) {
        // drop(1).take(3) skips the first upcoming entry and takes the next three; for upcoming
        // [a, b, c, d, e] it prefetches b, c and d. The state is the one captured when the id
        // changed.
        prefetch(context, state.upcoming.drop(1).take(3))
    }

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        if (!hideChrome) {
            TopControls(
                state = state,
                onOpenFolders = { showFolders = true },
                onFilterChange = onFilterChange,
                onToggleGrid = onToggleGrid,
            )
        }

        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            // Order matters: loading wins over everything, then an empty deck, then the grid, and
            // the single view last.
            when {
                state.loading -> CircularProgressIndicator()
                // noSelection separates "no folders chosen" from "everything in the chosen folders
                // was seen".
                current == null -> EmptyDeck(noSelection = state.selected.isEmpty(), onReshuffle = onReshuffle)
                state.gridMode -> ZoomableGrid(
                    columns = state.gridColumns,
                    onColumnsChange = onColumnsChange,
                ) {
                    // Keying tiles by id keeps each tile's identity when items are removed or
                    // reordered.
                    items(state.upcoming, key = { it.id }) { m ->
                        ItemTile(item = m, onClick = onOpenFromGrid)
                    }
                }
                else -> {
                    // The swipe box is off while busy or zoomed. Edge taps are enabled only when
                    // navMode is EDGE_TAP.
                    SwipeableMedia(
                        threshold = state.swipeThreshold,
                        inverted = state.invertGestures,
                        enabled = !state.busy && !zoomed,
                        itemKey = current.id,
                        settled = state.settled,
                        flyAway = state.flying,
                        edgeTap = state.navMode == NavMode.EDGE_TAP,
                        tilt = state.tiltSwipe,
                        onAction = onSwipe,
                        onDoubleTap = onToggleFavorite,
                        onCenterTap = { if (immersive) showControls = !showControls },
                        modifier = Modifier.fillMaxSize(),
                    ) { tapAt ->
                        MediaView(
                            item = current,
                            soundOn = soundOn,
                            modifier = Modifier.fillMaxSize(),
                            onDoubleTap = onToggleFavorite,
                            onTapCenter = { x ->
                                if (tapAt(x)) {
                                    true
                                } else if (immersive) {
                                    // tapAt(x) is asked first, so a tap it claims never toggles
                                    // the controls. Other taps toggle them only in immersive mode,
                                    // and false is returned when neither applies.
                                    showControls = !showControls
                                    true
                                } else {
                                    false
                                }
                            },
                            onToggleSound = { soundOn = !soundOn },
                            onZoomChanged = { zoomed = it },
                            controlsVisible = !hideChrome,
                            onSoundOn = { soundOn = true },
                        )
                    }
                }
            }

            // The ribbon is drawn over the single view only, at the top start of the media box.
            if (state.showFolderRibbon &&
                current != null &&
                !state.gridMode
            ) {
                FolderRibbon(
                    relativePath = current.relativePath,
                    modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
                )
            }

            // Composed in every branch, including loading and the empty deck; favorite is false
            // when there is no current item.
            HeartBurst(
                trigger = state.heart,
                favorite = current?.isFavorite == true,
            )
        }

        // The bar and MediaView share soundOn, so toggling sound in either one updates both.
        if (!hideChrome && current != null && !state.gridMode) {
            ActionsBar(
                item = current,
                onShare = { onShare(current) },
                onCrop = { onCrop(current) },
                onInfo = { showInfo = true },
                onToggleFavorite = onToggleFavorite,
                soundOn = soundOn,
                onToggleSound = { soundOn = !soundOn },
            )
        }
    }
}

/** Folder picker, media filter and grid/single toggle. */
@Composable
private fun TopControls(
    state: RandomUiState,
    onOpenFolders: () -> Unit,
    onFilterChange: (MediaFilter) -> Unit,
    onToggleGrid: () -> Unit,
) {
    // The folder button, the filter segments and, pushed to the end, the grid/single toggle.
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedButton(
            onClick = onOpenFolders,
            contentPadding = PaddingValues(horizontal = 14.dp),
        ) {
            Icon(BeltaRioIcons.folder, contentDescription = null, modifier = Modifier.width(18.dp))
            Spacer(Modifier.width(8.dp))
            // The label includes the number of selected folders, taken from state.selected.size.
            Text(stringResource(R.string.folders_count, state.selected.size))
        }
        Spacer(Modifier.width(8.dp))
        // Photos/videos/all filter as segmented buttons.
        val filters = listOf(
            Triple(MediaFilter.ALL, BeltaRioIcons.all, R.string.filter_all),
            Triple(MediaFilter.PHOTOS, BeltaRioIcons.photo, R.string.filter_photos),
            Triple(MediaFilter.VIDEOS, BeltaRioIcons.video, R.string.filter_videos),
        )
        SingleChoiceSegmentedButtonRow {
            // itemShape(index, count) rounds only the outer ends, so the first and last of the
            // three segments get the corners.
            filters.forEachIndexed { index, (filter, icon, label) ->
                SegmentedButton(
                    selected = state.filter == filter,
                    onClick = { onFilterChange(filter) },
                    shape = SegmentedButtonDefaults.itemShape(index, filters.size),
                    contentPadding = PaddingValues(0.dp),
                    icon = {},
                ) {
                    // The icons are placeholder shapes, so each segment also shows its word.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(icon, contentDescription = stringResource(label), modifier = Modifier.width(18.dp))
                        Text(stringResource(label), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
        // The weighted spacer takes all spare width and pushes the grid toggle to the row's end.
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onToggleGrid) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon and label name the mode a tap switches to: in grid mode they offer the
                // single view, and the other way round.
                Icon(
                    if (state.gridMode) BeltaRioIcons.single else BeltaRioIcons.grid,
                    contentDescription = stringResource(if (state.gridMode) R.string.show_single else R.string.show_grid),
                )
                Text(stringResource(if (state.gridMode) R.string.single else R.string.grid), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Shown when there is no current item and loading is over.
 */
@Composable
private fun EmptyDeck(noSelection: Boolean, onReshuffle: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no folders selected only the hint appears; otherwise the all-seen title, a
        // reshuffle button and a hint to change folders.
        if (noSelection) {
            Text(
                stringResource(R.string.choose_folders_hint),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            Text(
                stringResource(R.string.all_seen),
                style = MaterialTheme.typography.headlineLarge,
            )
            Button(onClick = onReshuffle) { Text(stringResource(R.string.reshuffle)) }
            Text(
                stringResource(R.string.change_folders_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
