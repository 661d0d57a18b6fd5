/*
 * Renders one cell of a lazy grid as the item function the grid calls with its scope, the cell
 * index, the composer and change flags. It first checks whether the scope or index changed since
 * the last composition and skips the cell when neither did. Otherwise it looks up the MediaItem at
 * that index in the shared list and draws its thumbnail, made clickable. The tap handler is an
 * OpenItemAction kept in the composer's remembered slot, so a tap calls onOpenFromGrid with that
 * item's id.
 */
package app.beltario.random

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import app.beltario.data.MediaItem
import app.beltario.media.MediaThumbnail

// Content of one grid cell: the item's thumbnail, opening the item on tap.
class GridItemContent(
    private val items: List<*>,
    private val onOpenFromGrid: (Long) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        it: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)539@23988L22:LazyGridDsl.kt#7791vq")
        var dirty = changed
        // When the caller passes no verdict for it (bits 6 clear), the composer is asked: 4 marks
        // it changed, 2 marks it the same; index works the same way with 32 and 16.
        if ((changed and 6) == 0) {
            dirty =
                dirty or if (composer.changed(it)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when dirty masked by 0x93 equals 146, which needs the
        // same-markers 2 and 16; a changed marker (4 or 32) lies outside the mask, so the sum
        // differs and the cell is redrawn.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
            }
            // Every entry reached here must be a MediaItem, or the cast throws.
            val item = items[index] as MediaItem
            composer.startReplaceGroup(603787595)
            sourceInformation(composer, "CN(item)*208@9238L27,208@9198L68:RandomScreen.kt#p5xl3y")
            val modifier = Modifier
            sourceInformationMarkerStart(composer, 989309583, "CC(remember):RandomScreen.kt#9igjgp")
            // The tap handler is remembered, keyed on the callback and the item.
            val keysChanged = composer.changed(onOpenFromGrid) or composer.changedInstance(item)
            var open = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet (first composition); otherwise the
            // old handler is reused until the callback or the item instance changes, so clickable
            // gets the same lambda.
            if (keysChanged || open === Composer.Empty) {
                open = OpenItemAction(onOpenFromGrid, item)
                composer.updateRememberedValue(open)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = open as () -> Unit
            sourceInformationMarkerEnd(composer)
            MediaThumbnail(
                item,
                modifier.clickable(onClick = onClick),
                composer,
                MediaItem.`$stable`,
                0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
