package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.h

object SlotTableUtils {
    val emptySlot = IndexedLambda(12.toByte())

    /**
     * A node group is added itself and its children are not visited; any other group has its
     * children walked.
     */
    fun collectLeafNodes(wd: GroupReader, list: ArrayList<Any>, i: Int) {
        val g = wd.isNode(i);
        val w = wd.groups

        if (g) {
            list.add(wd.node(i))
            return
        }

        // each group spans five ints; the fourth holds its size
        val end = w[i * 5 + 3] + i
        var index = i + 1
        while (index < end) {
            collectLeafNodes(wd, list, i = index)
            // Skips the child's whole subtree; e.g. a child at 1 with size 3 moves index to 4.
            index = index + w[index * 5 + 3]
        }
    }

    /**
     * The list must be sorted by location.
     */
    fun binarySearchByStart(list: List<PositionedEntry>, location: Int): Int {
        var lo = 0
        var hi = list.size - 1

        while (lo <= hi) {
            // Unsigned shift keeps the midpoint correct even if lo + hi overflows.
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
        // Encodes the insertion point; e.g. a key belonging before index 2 gives -3.
        return -(lo + 1) // key not found

    };

    fun checkSlotAt(be: SlotEditor, i: Int, expected: Any?) {
        val ending = be.slotIndex(i)

        val c = be.slots
        var actual = c[ending];
        // The slot is cleared before comparing, so it is emptied even on a mismatch; the match is
        // by identity.
        c[ending] = Composer.Empty;

        if (expected === actual)
            return;

        h.a("Slot table is out of sync (expected " + expected + ", got " + actual + ")");

    }

    /**
     * Removes entries whose location lies in [i, i1), starting at the search position.
     */
    fun removeEntriesBefore(list: ArrayList<PositionedEntry>, i: Int, i1: Int) {
        var start = binarySearchByStart(list, i)

        var index = if (start >= 0) start else -(start + 1)
        while (index < list.size && list[index].location < i1) {
            val retval = list.removeAt(index)
        }
    }
}
