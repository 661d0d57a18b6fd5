package app.beltario.media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** Remembers that a share was started, so that coming back from it is told apart from a return. */
object ShareReturn {
    /**
     * A plain field, not Compose state, so setting it triggers no recomposition.
     */
    private var pending = false

    fun mark() {
        pending = true
    }

    /** True once after [mark], then false. */
    fun consume(): Boolean = pending.also { pending = false }
}

/** Volume-up presses, counted by the activity and observed by the video player. */
object VolumeKeys {
    /**
     * Compose state, so any composable reading it recomposes on each press.
     */
    var presses by mutableIntStateOf(0)
}
