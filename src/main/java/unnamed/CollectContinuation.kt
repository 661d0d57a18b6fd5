/*
 * Collects the owner's source into a ForwardingCollector built from a fresh reference holder, the
 * scope, the owner and the target collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectContinuation(
    val owner: FlowOwner,
    val flow: FlowCollector<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val jobRef = Ref.ObjectRef<Any>()
        val scopeOwner = owner.source
        val collector = ForwardingCollector(jobRef, scope, owner, flow)
        scopeOwner.collect(collector)
    }
}
