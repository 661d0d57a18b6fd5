package app.beltario.random

import app.beltario.data.MediaItem

// Tap handler for a grid cell: opens the given item by its id.
internal class OpenItemAction(
    private val onOpenFromGrid: (Long) -> Unit,
    private val item: MediaItem,
) : () -> Unit {
    /**
     * Invoking the action is the same as calling open, so it can be passed wherever a plain click
     * lambda is expected.
     */
    override fun invoke() = open()

    fun open() = onOpenFromGrid(item.id)
}
