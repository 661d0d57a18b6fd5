/*
 * Lists the bottom bar tabs, each with its icon and label string resource id. The declaration
 * order is the bar's order.
 */
package app.beltario.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.beltario.R

/** The bottom bar's destinations, in their order. */
enum class Tab(val icon: ImageVector, val label: Int) {
    RANDOM(BeltaRioIcons.single, R.string.tab_random),
    FAVORITES(BeltaRioIcons.heart, R.string.tab_favorites),
    SLIDESHOW(BeltaRioIcons.play, R.string.tab_slideshow),
}
