/*
 * Checks folderAccepts: photos pass in DCIM/Camera and pictures/x (lower case), and videos pass in
 * Movies as well. Download and the empty path are refused for both kinds.
 */
package app.beltario.random

import org.junit.Assert.assertEquals
import org.junit.Test

class FolderRulesTest {
    @Test
    fun moviesTakesOnlyVideos() {
        val paths = listOf("DCIM/Camera/", "pictures/x/", "Movies/", "Download/", "")
        assertEquals(listOf(true, true, false, false, false), paths.map { folderAccepts(it, isVideo = false) })
        assertEquals(listOf(true, true, true, false, false), paths.map { folderAccepts(it, isVideo = true) })
    }
}
