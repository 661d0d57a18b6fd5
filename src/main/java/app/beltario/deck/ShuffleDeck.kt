package app.beltario.deck

import kotlin.random.Random

/**
 * An order of media ids with a cursor. Everything before [position] has been dealt so far,
 * and [previous] steps back through it.
 */
class ShuffleDeck(
    order: List<Long>,
    position: Int = 0,
) {
    /**
     * Copied so that remove, reinsert and insertNew never change the caller's list.
     */
    private val ids = order.toMutableList()

    /** Index of the current card. Everything below it was thrown or dismissed. */
    var position = position.coerceIn(0, ids.size)
        private set

    /** The full order, current position included. */
    val order: List<Long> get() = ids

    val isExhausted get() = position >= ids.size

    fun current(): Long? = ids.getOrNull(position)

    fun next() {
        if (position < ids.size) position++
    }

    fun previous() {
        if (position > 0) position--
    }

    /**
     * Takes [id] out of the order wherever it sits, shifting the position back if the card was
     * removed from what this session had already dealt. Returns the index it held, or -1.
     */
    fun remove(id: Long): Int {
        val index = ids.indexOf(id)
        if (index < 0) return -1
        ids.removeAt(index)
        // Removing a dealt card shifts the cursor back. With position 3, removing index 1 leaves
        // position 2, so the same card stays current.
        if (index < position) position--
        return index
    }

    /** The inverse of [remove]: puts [id] back at [index] and undoes the position shift. */
    fun reinsert(
        id: Long,
        index: Int,
    ) {
        val at = index.coerceIn(0, ids.size)
        ids.add(at, id)
        // An index equal to position does not shift the cursor, so a card put back there becomes
        // the current card again.
        if (at < position) position++
    }

    /**
     * Moves [id] to [position] if it has not been dealt yet. Ids that were already dealt stay
     * where they are.
     */
    fun bringToFront(id: Long) {
        val index = ids.indexOf(id)
        // An absent id gives -1, which is always below position, so unknown ids are ignored along
        // with dealt ones.
        if (index < position) return
        ids.add(position, ids.removeAt(index))
    }

    /**
     * Inserts [ids] at random places after the current card, rather than reshuffling the whole
     * deck: the card on screen keeps its place and does not jump.
     */
    fun insertNew(
        ids: Collection<Long>,
        random: Random,
    ) {
        for (id in ids) {
            // New ids go strictly after the current card. With position 2 and size 5, the slot is
            // 3 to 5. Once the deck is exhausted, the only slot left is the end.
            val min = minOf(position + 1, this.ids.size)
            this.ids.add(random.nextInt(min, this.ids.size + 1), id)
        }
    }

    companion object {
        fun shuffled(
            ids: Collection<Long>,
            random: Random,
        ) = ShuffleDeck(ids.shuffled(random), 0)
    }
}
