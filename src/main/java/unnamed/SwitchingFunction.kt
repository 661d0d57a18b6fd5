/*
 * Acts as a one-argument function whose behavior depends on mode. It either checks an index and
 * records the answer, runs an empty non-observed snapshot scope, or inserts a collection into a
 * list.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SwitchingFunction(
    val argument: Any,
    val index: Int,
    val mode: Byte,
) : Function1<Any, Any> {
    /**
     * Sets mode 2. Any mode other than 0 or 1 takes the insert branch.
     */
    constructor(index: Int, collection: Collection<*>) : this(collection, index, 2.toByte())

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any): Any {
        when (this.mode) {
            0.toByte() -> {
                val flag = this.argument as Ref.BooleanRef
                val result = (input as IndexedCheck).matches(this.index)
                flag.element = result
                return result
            }
            1.toByte() -> {
                // Enters and right away leaves a scope without read observation.
                val snapshot = SnapshotSupport.currentSnapshot()
                val observer = snapshot?.readObserver()
                SnapshotSupport.restoreNonObservable(snapshot, SnapshotSupport.enterNonObservable(snapshot), observer)
                return Unit
            }
            else -> {
                val collection = this.argument as Collection<Any?>
                // Returns whether the list changed. An index outside 0 to size throws
                // IndexOutOfBoundsException.
                return (input as MutableList<Any?>).addAll(this.index, collection)
            }
        }
    }
}
