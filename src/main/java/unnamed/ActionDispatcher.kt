/*
 * Runs one of many small behaviours on a single argument, picked by caseId, so one class can stand
 * in for many different function objects. Cases 0 to 28 each cast p1 to the type they expect, then
 * either act on it or just return a fixed value. A cast throws when p1 is null or of another type.
 * Any other caseId takes the last branch, which expects a List.
 */
package unnamed

import android.view.View
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ActionDispatcher(val caseId: Byte) : (Any?) -> Any? {
    /**
     * Always selects case 21, which accepts a Participant and returns true.
     */
    constructor(ref: Ref.ObjectRef<*>) : this(21)

    override operator fun invoke(
        p1: Any?
    ): Any? {
        val result = when (caseId.toInt()) {
            0 -> {
                val node = p1 as StatefulNode
                // Clears the node's active flag before handing it to h.a; the case then returns
                // false.
                node.active = false
                androidx.compose.ui.node.h.a(node)

                false
            }

            1 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(receiver, 1)

                Unit
            }

            2 -> {
                p1 as Long
                Unit
            }

            3 -> {
                val it = p1 as androidx.compose.ui.node.a
                // Only a ComposeLayoutNode whose deactivated flag is set is reported; any other
                // node passes silently and the case returns Unit.
                if (it is ComposeLayoutNode && it.deactivated) {
                    NodeErrors.report("Apply is called on deactivated node $it")
                }

                Unit
            }

            // Yields true for every ContentItem except a MarkerItem.
            4 -> {
                (p1 as ContentItem) !is MarkerItem
            }

            5 -> {
                val it = p1 as LocalConsumerNode
                var container: View? = (LocalValues.current(it, HostLocals.localView) as ViewHolderValue).view
                var tag: Any? = null

                // Walks up the view hierarchy until a view carrying the tag is found.
                while (container != null && tag == null) {
                    tag = container.getTag(R.id.wrapped_composition_tag)
                    if (tag == null) {
                        container = ViewParents.parentOf(container) as? View
                    }
                }

                // The result is the first non-null tag found going up from the local view, or null
                // when the chain of parents ends without one.
                tag
            }

            6 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            7 -> {
                val element = p1 as CoroutineContext.Element
                // Returns the element itself when it is a CoroutineDispatcher, and null otherwise.
                element as? kotlinx.coroutines.CoroutineDispatcher
            }

            8 -> {
                p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.g(p1)
                Unit
            }

            9 -> {
                ValueMapper.map(p1)
            }

            10 -> {
                p1 as androidx.compose.ui.geometry.Offset
                Unit
            }

            11 -> {
                p1 as androidx.compose.ui.geometry.Offset
                Unit
            }

            12 -> {
                p1 as Candidate
                true
            }

            13 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            14 -> {
                val file = (p1 as File)
                // canonicalFile resolves the path against the file system and can throw
                // IOException; the resulting absolute string is wrapped in CanonicalPath.
                val name = file.canonicalFile.absolutePath
                CanonicalPath(name)
            }

            15 -> {
                // Identity: p1 is returned unchanged, null included.
                p1
            }

            16 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            17 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            18 -> {
                p1 as ChangeEvent
                Unit
            }

            19 -> {
                p1 as ChangeEvent
                Unit
            }

            20 -> {
                // Holding the lock keeps the list stable while each observer, from index 0 up to
                // the size read below, is called with p1 in order.
                synchronized(GlobalObservers.lock) {
                    val observers = GlobalObservers.observers
                    val size = observers.size
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?)(p1)
                    }
                }

                Unit
            }

            21 -> {
                p1 as Participant
                true
            }

            22 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            23 -> {
                p1 as androidx.compose.ui.platform.InspectorInfo
                Unit
            }

            24 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }

            25 -> {
                // Expects a list of at least two numbers, so a shorter list throws
                // IndexOutOfBoundsException. The first two are converted to Int, e.g. [3, 5.0]
                // gives h(3, 5).
                val array = p1 as List<*>
                androidx.compose.foundation.lazy.grid.h(
                    (array[0] as Number).toInt(), (array[1] as Number).toInt()
                )
            }

            26 -> {
                p1 as Int
                kotlin.collections.CollectionsKt.f()
            }

            27 -> {
                // Ignores the value of p1 and always answers -1.
                p1 as Int
                -1
            }

            28 -> {
                p1 as PendingUpdate
                Unit
            }

            else -> {
                // Reached for any caseId above 28 and for negative bytes, since the Byte is
                // compared after conversion to Int.
                p1 as List<*>
                Unit
            }
        }

        return result
    }
}
