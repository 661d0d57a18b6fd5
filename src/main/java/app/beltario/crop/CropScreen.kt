/*
 * Shows one media item with an adjustable crop rectangle over it and saves the cropped copy
 * through MediaRepository. CropScreen loads the item's ImageGeometry, holds the crop rect as
 * normalized [left, top, right, bottom] fractions plus an optional locked ratio, and owns the save
 * flow. CropArea draws the image, the dimmed mask and the handles, and turns each drag into a new
 * rect through dragRect, which hands it back to CropScreen's state. The ratio chips pass the rect
 * through lockAspect.
 */
package app.beltario.crop

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R
import app.beltario.data.ImageGeometry
import app.beltario.data.MediaItem
import app.beltario.data.MediaRepository
import app.beltario.data.SettingsStore
import app.beltario.media.mediaRequest
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Ratios are width/height values, e.g. "4:3" is 1.333. The free chip is prepended with a null
 * ratio.
 */
private val RATIOS = listOf("1:1" to 1 / 1f, "4:3" to 4 / 3f, "16:9" to 16 / 9f)

// Drag modes 0..3 are the corner handles: top-left, top-right, bottom-right, bottom-left.
private const val NONE = -1
/**
 * MOVE sits outside the corner indices 0..3. NONE equals indexOfFirst's not-found result, so a
 * corner lookup maps straight onto these modes.
 */
private const val MOVE = 4

@Composable
fun CropScreen(item: MediaItem, onDone: () -> Unit, modifier: Modifier = Modifier) {
    val app = LocalContext.current
    val repo = remember { MediaRepository(app) }
    val settings = remember { SettingsStore(app) }
    // The produceState coroutine is keyed only on item.id, so it reads onDone through this holder
    // to call the current callback without restarting.
    val latestOnDone by rememberUpdatedState(onDone)
    // The value stays null while loading, which shows the spinner. A null result after loading
    // shows a toast and leaves the screen.
    val geometry by produceState<ImageGeometry?>(null, item.id) {
        value = repo.geometry(item)
        if (value == null) {
            Toast.makeText(app, R.string.crop_failed, Toast.LENGTH_SHORT).show()
            latestOnDone()
        }
    }
    // Normalized crop rect [left, top, right, bottom] within the displayed image.
    val rect = remember { mutableStateOf(floatArrayOf(0.10f, 0.10f, 0.90f, 0.90f)) }
    val ratio = remember { mutableStateOf<Float?>(null) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Back behaves like Cancel and saves nothing.
    BackHandler(onBack = onDone)

    Column(modifier.fillMaxSize()) {
        // The local copy lets the null checks below smart-cast the delegated state.
        val geo = geometry
        Box(
            Modifier.fillMaxWidth().weight(1f).padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (geo == null) {
                CircularProgressIndicator()
            } else {
                CropArea(
                    item, geo.displayAspect,
                    rect.value, ratio.value,
                    onRectChange = { rect.value = it },
                )
            }
        }
        // Choosing free passes a null ratio to lockAspect. Before geometry has loaded, only the
        // ratio is stored.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            (listOf<Pair<String, Float?>>(stringResource(R.string.crop_free) to null) + RATIOS).forEach { (label, value) ->
                FilterChip(
                    selected = ratio.value == value,
                    onClick = {
                        ratio.value = value
                        geo?.let { rect.value = lockAspect(rect.value, value, it.displayAspect) }
                    },
                    label = { Text(label) },
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TextButton(onClick = onDone, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
            Button(
                onClick = {
                    saving.value = true
                    scope.launch {
                        // rect.value is read when the coroutine runs, so the save uses the latest
                        // rect.
                        val savedIn = repo.saveCrop(item, rect.value)
                        // Null means failure. The original folder, or a fallback that was already
                        // explained, gets the plain message. The first save to another folder
                        // names that folder and sets the flag.
                        val message = when {
                            savedIn == null -> app.getString(R.string.crop_failed)
                            savedIn == item.relativePath -> app.getString(R.string.crop_saved)
                            settings.cropFallbackExplained.first() -> app.getString(R.string.crop_saved)
                            else -> {
                                // Saved somewhere else than the original: say where, once.
                                settings.setCropFallbackExplained()
                                // Trailing slashes are trimmed from the returned path only for
                                // display.
                                app.getString(R.string.crop_saved_in, savedIn.trimEnd('/'))
                            }
                        }
                        Toast.makeText(app, message, Toast.LENGTH_LONG).show()
                        saving.value = false
                        // After a failure the screen stays open so the user can try again.
                        if (savedIn != null) onDone()
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = geo != null && !saving.value,
            ) { Text(stringResource(R.string.save_copy)) }
        }
    }
}

/**
 * Sizes a box to the image's display aspect and draws the image, the dim mask and the crop outline
 * in it. It translates drags into new normalized rects for onRectChange.
 */
@Composable
private fun CropArea(
    item: MediaItem,
    aspect: Float,
    rect: FloatArray,
    ratio: Float?,
    onRectChange: (FloatArray) -> Unit,
) {
    // pointerInput restarts only when aspect changes. The long-lived gesture coroutine therefore
    // reads rect, ratio and the callback through these holders, or it would keep the values from
    // its first composition.
    val latestRect by rememberUpdatedState(rect)
    val latestRatio by rememberUpdatedState(ratio)
    val latestOnChange by rememberUpdatedState(onRectChange)
    val handleColor = MaterialTheme.colorScheme.primary
    val mask = Color.Black.copy(alpha = 0.5f)
    Box(
        Modifier
            .aspectRatio(aspect)
            .pointerInput(aspect) {
                // A touch within 32dp of a corner grabs it, a much larger target than the 8dp
                // handle drawn below.
                val handleHit = 32.dp.toPx()
                // Which handle/mode is being dragged, decided when the drag starts.
                var mode = NONE
                // The mode is fixed at drag start, with corners tested first in the order
                // top-left, top-right, bottom-right, bottom-left. A touch inside the rect but away
                // from the corners moves it. A drag that starts outside stays NONE and is ignored.
                // Pixel deltas are divided by the box size, so dragRect works in fractions.
                detectDragGestures(
                    onDragStart = { start ->
                        val r = latestRect
                        val w = size.width.toFloat(); val h = size.height.toFloat()
                        val corners = listOf(
                            Offset(r[0] * w, r[1] * h), Offset(r[2] * w, r[1] * h),
                            Offset(r[2] * w, r[3] * h), Offset(r[0] * w, r[3] * h),
                        )
                        mode = corners.indexOfFirst { (it - start).getDistance() < handleHit }
                        if (mode < 0 && start.x in (r[0] * w)..(r[2] * w) && start.y in (r[1] * h)..(r[3] * h)) {
                            mode = MOVE
                        }
                    },
                    onDrag = { change, drag ->
                        if (mode == NONE) return@detectDragGestures
                        change.consume()
                        val dx = drag.x / size.width; val dy = drag.y / size.height
                        latestOnChange(dragRect(latestRect, mode, dx, dy, latestRatio, aspect))
                    },
                )
            }
            .drawWithContent {
                // The content is drawn first so the mask and handles sit on top of the image.
                drawContent()
                val w = size.width; val h = size.height
                // The top and bottom bands span the full width, while the side strips cover only
                // t..b. The pieces never overlap, so no area gets the half-alpha mask twice.
                val l = rect[0] * w; val t = rect[1] * h; val r = rect[2] * w; val b = rect[3] * h
                // Dim everything outside the crop rect.
                drawRect(mask, Offset.Zero, Size(w, t))
                drawRect(mask, Offset(0f, b), Size(w, h - b))
                drawRect(mask, Offset(0f, t), Size(l, b - t))
                drawRect(mask, Offset(r, t), Size(w - r, b - t))
                drawRect(handleColor, Offset(l, t), Size(r - l, b - t), style = Stroke(width = 2.dp.toPx()))
                val hr = 8.dp.toPx()
                listOf(Offset(l, t), Offset(r, t), Offset(r, b), Offset(l, b)).forEach { c ->
                    drawCircle(handleColor, hr, c)
                }
            },
    ) {
        // ContentScale.Fit inside a box already shaped to displayAspect lets the image fill the
        // box. The normalized rect then maps onto the image itself.
        AsyncImage(
            model = mediaRequest(LocalContext.current, item),
            contentDescription = item.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Returns a new rect for one drag step and leaves the input array unchanged. MOVE shifts the whole
 * rect, and modes 0..3 move the two edges meeting at that corner.
 */
private fun dragRect(
    rect: FloatArray, mode: Int, dx: Float, dy: Float, ratio: Float?, aspect: Float,
): FloatArray {
    if (mode == MOVE) { // whole-rect move
        // The shift is clamped so no edge leaves 0..1. With left 0.1 and dx -0.3, mx becomes -0.1
        // and the rect stops at the left border.
        val mx = dx.coerceIn(-rect[0], 1f - rect[2])
        val my = dy.coerceIn(-rect[1], 1f - rect[3])
        return floatArrayOf(rect[0] + mx, rect[1] + my, rect[2] + mx, rect[3] + my)
    }
    var l = rect[0]; var t = rect[1]; var r = rect[2]; var b = rect[3]
    when (mode) {
        0 -> { l += dx; t += dy }
        1 -> { r += dx; t += dy }
        2 -> { r += dx; b += dy }
        3 -> { l += dx; b += dy }
    }
    // Each side is kept at least 0.05 wide and high. maxOf keeps the first range from going empty
    // when r or b is under 0.05. With l 0.1, r 0.9 and a top-left dx of 0.9, l stops at 0.85.
    l = l.coerceIn(0f, maxOf(0f, r - 0.05f))
    r = r.coerceIn(l + 0.05f, 1f)
    t = t.coerceIn(0f, maxOf(0f, b - 0.05f))
    b = b.coerceIn(t + 0.05f, 1f)
    if (ratio != null) {
        // Hold the ratio: height follows width; top handles move the top edge, the others the bottom.
        val height = (r - l) * aspect / ratio
        // When the locked height would cross 0 or 1, the whole step is dropped and the previous
        // rect is returned.
        if (mode == 0 || mode == 1) t = b - height else b = t + height
        // Doesn't fit: keep the current rect.
        if (t < 0f || b > 1f) return rect
    }
    return floatArrayOf(l, t, r, b)
}
