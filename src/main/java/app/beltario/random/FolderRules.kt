package app.beltario.random

// Accepts a path only if its top-level folder is a standard media folder; Movies counts only for videos.
fun folderAccepts(relativePath: String, isVideo: Boolean): Boolean {
    // The top-level folder is the text before the first slash. A path without a slash is used
    // whole, and an empty path gives "", which matches no entry in the list.
    val topLevel = relativePath.substringBefore('/')
    // Movies is allowed for videos only, so an image under Movies is rejected.
    val allowed = if (isVideo) listOf("DCIM", "Movies", "Pictures") else listOf("DCIM", "Pictures")
    // The match ignores case, so "dcim/x" and "DCIM/x" are both accepted.
    return allowed.any { it.equals(topLevel, ignoreCase = true) }
}
