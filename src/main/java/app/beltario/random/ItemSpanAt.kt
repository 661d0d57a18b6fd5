package app.beltario.random

import androidx.compose.foundation.lazy.grid.b
import androidx.compose.foundation.lazy.grid.e

// Maps a grid index to the span of the item at that index.
class ItemSpanAt(
    private val span: (e, Any?) -> b,
    private val items: List<*>,
) : (e, Int) -> b {
    /**
     * The scope is passed through unchanged, and only the index is swapped for the item at that
     * position in the list.
     */
    override fun invoke(scope: e, index: Int) = span(scope, items[index])
}
