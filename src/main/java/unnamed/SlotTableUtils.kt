/*
 * Helpers over a flat group array and sorted entry lists. They gather the node objects under a
 * group, find an entry by location with binary search, check and clear a slot, and trim entries
 * within a location range.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.h

object SlotTableUtils {
    val emptySlot = IndexedLambda(12.toByte())

    /**
     * Walks depth first. A node group adds itself and its children are not visited; any other
     * group visits each child in order, stepping by the child's size.
     */
    fun collectLeafNodes(reader: GroupReader, list: ArrayList<Any>, i: Int) {
        val isNode = reader.isNode(i)
        val groups = reader.groups

        if (isNode) {
            list.add(reader.node(i))
            return
        }

        // each group spans five ints; the fourth holds its size
        val end = groups[i * 5 + 3] + i
        var index = i + 1
        while (index < end) {
            collectLeafNodes(reader, list, i = index)
            // Example: a group at i with size 5 whose children at i+1 and i+4 have sizes 3 and 1
            // visits i+1, then i+4, and stops at i+5.
            index = index + groups[index * 5 + 3]
        }
    }

    fun binarySearchByStart(list: List<PositionedEntry>, location: Int): Int {
        var lo = 0
        var hi = list.size - 1

        while (lo <= hi) {
            val mid = (lo + hi).ushr(1)
            val midVal = list[mid].location

            val cmp = midVal.compareTo(location)
            if (cmp < 0) {
                lo = mid + 1
            } else if (cmp > 0) {
                hi = mid - 1
            } else {
                return mid // key found
            }
        }
        // Expects the list sorted by location. Searching 5 in locations [2, 7] ends with lo 1 and
        // returns -2; callers recover the insertion point as -(r + 1).
        return -(lo + 1) // key not found

    }

    fun checkSlotAt(editor: SlotEditor, i: Int, expected: Any?) {
        val slotIndex = editor.slotIndex(i)

        val slots = editor.slots
        var actual = slots[slotIndex]
        // The slot is cleared before the comparison, so it ends up empty whether or not it
        // matched; the match uses identity, not equals.
        slots[slotIndex] = Composer.Empty

        if (expected === actual)
            return

        h.a("Slot table is out of sync (expected " + expected + ", got " + actual + ")")

    }

    fun removeEntriesBefore(list: ArrayList<PositionedEntry>, i: Int, i1: Int) {
        var start = binarySearchByStart(list, i)

        // Starts at the found index or the insertion point and removes entries while their
        // location is below i1; if i1 is not above i, nothing is removed.
        var index = if (start >= 0) start else -(start + 1)
        while (index < list.size && list[index].location < i1) {
            val retval = list.removeAt(index)
        }
    }
}
