package app.beltario.slideshow

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.beltario.data.MediaItem
import kotlin.random.Random

/** Moves the player by [delta]; past the end it either ends a counted show or starts over, reshuffling if needed. */
internal fun slideshowPlayerGo(
    cfg: SlideshowConfig,
    current: MutableIntState,
    sequence: MutableState<List<MediaItem>>,
    latestOnExit: State<() -> Unit>,
    tick: MutableIntState,
    delta: Int,
) {
    // A negative delta at index 0 stays on the first item, and the tick still rises so that
    // item restarts.
    val index = current.intValue + delta
    // Example: with 3 items at index 2 and delta 1, index 3 ends a counted show and otherwise
    // restarts at 0.
    when {
        index < 0 -> current.intValue = 0
        index < sequence.value.size -> current.intValue = index
        // A counted show exits when it moves past its last item instead of starting over.
        cfg.length is SlideLength.Count -> latestOnExit.value()
        else -> {
            // Without shuffle the same order simply repeats from the start.
            if (cfg.shuffle) sequence.value = buildSequence(sequence.value, cfg, Random)
            // A Count config never reaches this branch, so the rebuild only reorders and never
            // shortens the sequence.
            current.intValue = 0
        }
    }
    // The tick rises on every move, even when the index does not change, which restarts the
    // timers and the crossfade.
    tick.intValue++
}
