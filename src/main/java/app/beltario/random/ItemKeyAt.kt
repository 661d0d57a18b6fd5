package app.beltario.random

// Maps a grid index to the key of the item at that index.
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws if the index is outside the items list, so the index must come from the same list the
     * grid was given.
     */
    override fun invoke(index: Int) = key(items[index])
}
