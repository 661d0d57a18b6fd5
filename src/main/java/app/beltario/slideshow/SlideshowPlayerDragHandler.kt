/*
 * Turns vertical swipes on the player into slideshow steps. It shares index, sequence, tick and
 * exit state with the tap handler through slideshowPlayerGo. An upward drag past 100 px moves
 * forward one item, a downward one moves back one, and shorter drags do nothing.
 */
package app.beltario.slideshow

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import app.beltario.data.MediaItem

internal class SlideshowPlayerDragHandler(
    private val edgeTap: Boolean,
    private val config: SlideshowConfig,
    private val indexState: MutableIntState,
    private val sequenceState: MutableState<List<MediaItem>>,
    private val latestOnExit: State<() -> Unit>,
    private val tickState: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // With edge taps on, the tap handler does the stepping, so this returns at once and
        // installs no drag detector.
        if (edgeTap) return
        // Accumulated drag distance; a swipe beyond 100 px steps the slideshow.
        var total = 0f
        // total is reset at each drag start so every gesture is measured alone; deltas of -60 and
        // -50 sum to -110, which steps forward.
        detectVerticalDragGestures(
            onDragStart = { total = 0f },
            onDragEnd = {
                when {
                    // A total of exactly -100 or 100 matches neither branch and is ignored.
                    total < -100f -> slideshowPlayerGo(
                        config,
                        indexState,
                        sequenceState,
                        latestOnExit,
                        tickState,
                        1,
                    )

                    total > 100f -> slideshowPlayerGo(
                        config,
                        indexState,
                        sequenceState,
                        latestOnExit,
                        tickState,
                        -1,
                    )
                }
            },
            onVerticalDrag = { _, delta -> total += delta },
        )
    }
}
