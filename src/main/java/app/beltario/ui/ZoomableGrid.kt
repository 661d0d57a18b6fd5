/*
 * Wraps a fixed-column lazy grid with a pinch gesture that changes the column count. Each gesture
 * multiplies zoom factors until every finger lifts. The total is then turned into at most one step
 * up or down. The new count goes to onColumnsChange, and the caller must pass it back in as
 * columns.
 */
package app.beltario.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement

/** A lazy grid of [columns] columns; pinching out shows fewer columns, pinching in more. */
@Composable
fun ZoomableGrid(
    columns: Int,
    onColumnsChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    content: LazyGridScope.() -> Unit,
) {
    // pointerInput(Unit) starts its block once and never restarts it. These updated states let
    // that long-lived block read the latest column count and callback.
    val current by rememberUpdatedState(columns)
    val change by rememberUpdatedState(onColumnsChange)
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize().pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                var zoom = 1f
                do {
                    // The Initial pass sees events before the grid's own scrolling does. Consuming
                    // multi-finger moves here stops the grid from scrolling during a pinch.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // Single-finger moves are left unconsumed, so ordinary scrolling still works.
                    if (event.changes.size > 1) {
                        zoom *= event.calculateZoom()
                        event.changes.forEach { it.consume() }
                    }
                } while (event.changes.any { it.pressed })
                // One step per pinch, within 1 to 8 columns.
                val next = when {
                    // Starting from 3 columns: a total zoom of 1.4 gives 2, a zoom of 0.7 gives 4,
                    // and a zoom of 1.1 keeps 3. At 1 column, pinching out clamps back to 1 and
                    // the callback is not called.
                    zoom > 1.25f -> current - 1
                    zoom < 0.8f -> current + 1
                    else -> current
                }.coerceIn(1, 8)
                if (next != current) change(next)
            }
        },
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content,
    )
}
