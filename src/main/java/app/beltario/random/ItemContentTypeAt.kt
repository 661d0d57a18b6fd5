package app.beltario.random

// Maps a grid index to the content type of the item at that index.
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * A null content type is passed straight through to the grid.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
