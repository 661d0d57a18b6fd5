/*
 * Joins two modifiers into one chain whose elements are visited outer first, then inner.
 */
package unnamed

import androidx.compose.ui.Modifier

class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier,
) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier &&
                outer == other.outer &&
                inner == other.inner

    /**
     * For example, hash codes 1 and 2 give 1 + 31 * 2 = 63, while swapping outer and inner gives
     * 33, so order matters.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() =
        (foldIn<Any?>(StringBuilder("["), BiActionDispatcher(8)) as StringBuilder).append("]").toString()
}
