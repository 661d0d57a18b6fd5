/*
 * Maps taps on the player to slideshow steps or to pause, writing to the same shared states as the
 * drag handler through slideshowPlayerGo.
 */
package app.beltario.slideshow

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import app.beltario.data.MediaItem

internal class SlideshowPlayerTapHandler(
    private val edgeTap: Boolean,
    private val config: SlideshowConfig,
    private val indexState: MutableIntState,
    private val sequenceState: MutableState<List<MediaItem>>,
    private val latestOnExit: State<() -> Unit>,
    private val tickState: MutableIntState,
    private val pausedState: MutableState<Boolean>,
) : PointerInputEventHandler {
    // With edge taps on, the outer thirds step back or forward; any other tap toggles pause.
    override suspend fun PointerInputScope.invoke() = detectTapGestures { tap ->
        val third = tap.x / size.width
        // third is the tap's x as a fraction of the width: on a 900 px wide area a tap at x=200
        // gives about 0.22, so it steps back.
        when {
            edgeTap && third < 1f / 3f -> slideshowPlayerGo(
                config,
                indexState,
                sequenceState,
                latestOnExit,
                tickState,
                -1,
            )

            // The middle third, or any tap when edge taps are off, reaches the else branch and
            // flips pausedState.
            edgeTap && third > 2f / 3f -> slideshowPlayerGo(
                config,
                indexState,
                sequenceState,
                latestOnExit,
                tickState,
                1,
            )

            else -> pausedState.value = !pausedState.value
        }
    }
}
