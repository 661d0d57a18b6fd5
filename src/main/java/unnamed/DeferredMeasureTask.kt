/*
 * Computes a position from the owner's position calculator and layout direction, and stores it
 * into the shared LongRef for the caller to read after invoke.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef

class DeferredMeasureTask(val result: LongRef, val receiver: LazyOwner, val receiver2: LayoutInputData, val receiver3: Long, val receiver4: Long) : () -> Unit {
    override fun invoke() {
        var node = receiver
        val calculator = node.positionCalculator
        var layoutDir = node.layoutDirection

        result.element = calculator.calculatePosition(
            receiver2, receiver3, layoutDir, receiver4
        )
    }
}
