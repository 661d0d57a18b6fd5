/*
 * Prepares a slideshow from the config and launches it unless it has no items.
 */
package app.beltario.slideshow

import androidx.compose.runtime.MutableState

internal suspend fun launchSlideshow(
    slideshowViewModel: SlideshowViewModel,
    config: SlideshowConfig,
    onLaunch: (Slideshow) -> Unit,
    empty: MutableState<Boolean>,
) {
    val slideshow = slideshowViewModel.prepare(config)
    // With no items, onLaunch is never called.
    if (slideshow.items.isEmpty()) empty.value = true else onLaunch(slideshow)
}
