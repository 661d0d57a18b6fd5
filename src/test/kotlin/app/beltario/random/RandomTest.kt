package app.beltario.random

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.beltario.AppTest
import app.beltario.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RandomTest : AppTest() {
    private val names = listOf("a.jpg", "b.jpg", "c.jpg")

    private fun current() = until { random.current != null }.let { random.current!!.name }

    private fun media() = compose.onNodeWithContentDescription(current())

    @Test
    fun chooseFoldersSwipeAndKeepTheDeck() {
        listOf("DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/c.jpg", "Movies/d.mp4").forEach { TestMedia.add(it) }
        settings { setImmersive(false) }
        var scenario = launch()
        compose.onNodeWithText("Folders (0)").performClick()
        waitForText("Camera")
        compose.onNodeWithText("Camera").performClick()
        compose.onNodeWithText("Pictures").performClick()
        compose.onNodeWithText("OK").performClick()
        waitForText("Folders (2)")
        val first = current()
        assertEquals(true, first in names)

        media().swipe(-0.6f, 0f)
        until { random.current?.name != first }
        media().swipe(0.6f, 0f)
        until { random.current?.name == first }

        media().swipe(-0.6f, 0f)
        until { random.current?.name != first }
        val order = random.upcoming.map { it.id }
        scenario.close()
        scenario = launch()
        until { random.current != null }
        assertEquals(order, random.upcoming.map { it.id })
        scenario.close()
    }
}
