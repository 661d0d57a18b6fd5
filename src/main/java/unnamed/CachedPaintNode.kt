/*
 * Draws with a color and, when a brush is set, with a painter made for that brush, reusing that
 * painter while size, layout direction and brush stay the same. On a change, draw runs a
 * PointerBlock through ObserverNodes.observeReads and takes the new painter from pendingPainter.
 * f0 clears the cached keys and painter so the next draw rebuilds. Semantics pass the brush on to
 * SemanticsPropertiesKt.f.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class CachedPaintNode :
    androidx.compose.ui.Modifier.Node(),
    androidx.compose.ui.node.DrawModifierNode,
    ObserverNode,
    androidx.compose.ui.node.SemanticsModifierNode {
    var color: Long = 0
    var lastSize: Long = 0
    var lastLayoutDirection: LayoutDirection? = null
    var cachedPainter: CachedPainter? = null
    var brush: androidx.compose.ui.graphics.u? = null
    var lastBrush: androidx.compose.ui.graphics.u? = null
    var pendingPainter: CachedPainter? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun j(): Boolean = false

    override fun applySemantics(c1: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.f(c1, this.brush)
    }

    override fun draw(b1: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
        if (this.brush === NoBrush.instance) {
            val color: Long = this.color
            // In both branches, nothing is drawn for a color equal to Color.h.
            if (color != androidx.compose.ui.graphics.Color.h) {
                androidx.compose.ui.graphics.drawscope.d.J(b1, this.color, 0L, 0L, 0.0f, null, null, 0, 126, null)
            }
        } else {
            val cachedPainter: CachedPainter?

            if (androidx.compose.ui.geometry.Size.c(b1.a(), this.lastSize) &&
                b1.layoutDirection == this.lastLayoutDirection &&
                this.lastBrush == this.brush
            ) {
                // This is the cache hit: all three keys match the last draw. The !! relies on an
                // earlier draw having stored a painter.
                cachedPainter = this.cachedPainter!!
            } else {
                // This is the cache miss: the block must leave the rebuilt painter in
                // pendingPainter, because it is taken and cleared next and the !! below fails on
                // null.
                ObserverNodes.observeReads(this, PointerBlock(this, b1, 5))
                cachedPainter = this.pendingPainter
                this.pendingPainter = null
            }

            // Store the keys used with this painter so the next draw can compare against them.
            this.cachedPainter = cachedPainter
            this.lastSize = b1.a()
            this.lastLayoutDirection = b1.layoutDirection
            this.lastBrush = this.brush
            val cachedPainter2 = cachedPainter!!

            val color = this.color
            if (color != androidx.compose.ui.graphics.Color.h) {
                PainterDrawing.drawPainter(b1, cachedPainter2, this.color)
            }
        }
        b1.W0()
    }

    override fun f0() {
        // Since a null lastLayoutDirection never equals the draw scope's direction, the next draw
        // with a brush takes the rebuild path.
        lastSize = androidx.compose.ui.geometry.Size.b_3.a()
        lastLayoutDirection = null
        cachedPainter = null
        lastBrush = null
        androidx.compose.ui.node.c.a(this)
    }
}
