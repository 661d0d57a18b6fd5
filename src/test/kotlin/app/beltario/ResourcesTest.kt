/*
 * Checks that string and colour resource ids resolve to the packaged values, including format
 * arguments.
 */
package app.beltario

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    @Test
    fun givenIdsReadTheShippedResources() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The "Camera" argument is placed into the moved_to format string.
        assertEquals("Moved to Camera", context.getString(R.string.moved_to, "Camera"))
        // toInt turns the ARGB literal into the signed Int that getColor returns.
        assertEquals(0xFFE8590C.toInt(), context.getColor(R.color.brand_orange))
    }
}
