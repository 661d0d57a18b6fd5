/*
 * Exercises ShuffleDeck, an ordered list of ids with a cursor whose card is current; cards before
 * the cursor count as dealt. Removing and reinserting must keep the same card current.
 * bringToFront moves only undealt cards to the cursor slot. insertNew places new ids after the
 * current card, whatever the random seed.
 */
package app.beltario.deck

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// Under Robolectric: kotlin.random looks up android.os.Build, which only the sandbox can load.
@RunWith(AndroidJUnit4::class)
class ShuffleDeckTest {
    @Test
    fun removeAndReinsertKeepTheCurrentCard() {
        val deck = ShuffleDeck(listOf(1L, 2L, 3L, 4L), position = 2)
        // a dealt card removed: the cursor follows, the same card stays current
        assertEquals(0, deck.remove(1L))
        assertEquals(3L, deck.current())
        deck.reinsert(1L, 0)
        assertEquals(listOf(1L, 2L, 3L, 4L) to 3L, deck.order to deck.current())
        // the current card removed and put back becomes current again
        assertEquals(2, deck.remove(3L))
        assertEquals(4L, deck.current())
        deck.reinsert(3L, 2)
        assertEquals(3L, deck.current())
        // An id that is not in the deck gives -1 and changes nothing.
        assertEquals(-1, deck.remove(9L))
    }

    @Test
    fun bringToFrontOnlyMovesCardsNotDealt() {
        val deck = ShuffleDeck(listOf(1L, 2L, 3L, 4L), position = 1)
        // With the cursor at 1, card 4 moves to index 1 and shifts 2 and 3 back. Card 1 is already
        // dealt and 9 is absent, so the next two calls leave the order alone.
        deck.bringToFront(4L)
        assertEquals(listOf(1L, 4L, 2L, 3L), deck.order)
        deck.bringToFront(1L)
        deck.bringToFront(9L)
        assertEquals(listOf(1L, 4L, 2L, 3L), deck.order)
    }

    @Test
    fun insertNewLandsAfterTheCurrentCard() {
        // Twenty seeds try different random slots. In each, dealt card 1 and current card 2 must
        // keep the first two places.
        repeat(20) { seed ->
            val deck = ShuffleDeck(listOf(1L, 2L, 3L), position = 1)
            deck.insertNew(listOf(7L, 8L), Random(seed))
            assertEquals(listOf(1L, 2L), deck.order.take(2))
            assertTrue(deck.order.indexOf(7L) > 1 && deck.order.indexOf(8L) > 1)
        }
        // Position 1 in a one-card deck is past the end. insertNew puts card 5 at that slot, which
        // makes it current.
        val done = ShuffleDeck(listOf(1L), position = 1)
        done.insertNew(listOf(5L), Random(0))
        assertEquals(5L, done.current())
    }
}
