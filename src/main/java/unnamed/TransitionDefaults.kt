/*
 * Supplies shared spring specs and builders that wrap either a fade or an aligned size change in
 * enter and exit specs. It also has a composable that runs a cleanup callback once a transition
 * has settled. Before building the size change, the aligned builders map their one-axis alignment
 * to a two-dimensional Alignment through alignmentToModifier.
 */
package unnamed

import androidx.compose.animation.core.j
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

object TransitionDefaults {
    val enterExitPair = ValueConverter(
        ConverterLambdas.forward,
        ConverterLambdas.backward
    )

    val defaultSpring = spring<Any?>(stiffness = 400f)

    val secondarySpring = spring<Any?>(stiffness = 400f)

    val pixelThresholdSpring = spring(
        stiffness = 400f,
        visibilityThreshold = androidx.compose.ui.unit.IntOffset(4294967297L)
    )

    val pixelExtentThresholdSpring = spring(
        stiffness = 400f,
        visibilityThreshold = androidx.compose.ui.unit.IntSize(4294967297L)
    )

    /**
     * Calls onCleanup when the current state equals the target and nothing is pending. It also
     * calls it when the target changes while no pending state exists now or existed on the
     * previous composition.
     */
    @Composable
    fun DeferredTransitionCleanupEffect(transition: TransitionStateHolder, onCleanup: () -> Unit) {
        val targetState = transition.targetState
        val hasPending = transition.pendingState.value != null
        if (transition.currentState() == targetState.value && !hasPending) {
            onCleanup()
        }
        // Whether a pending state existed on the previous composition
        val wasPending = remember { booleanArrayOf(hasPending) }
        // Remembered one-element arrays keep values across recompositions, and writing to them
        // does not itself trigger recomposition.
        val lastTarget = remember { arrayOfNulls<Any>(1) }
        // Example: the target moves from A to B with no pending state now or before, so onCleanup
        // runs; had the previous composition been pending, it would be skipped.
        if (lastTarget[0] != targetState.value) {
            if (!hasPending && !wasPending[0]) {
                onCleanup()
            }
            lastTarget[0] = targetState.value
        }
        // Recorded after the checks, so the next composition compares against this composition's
        // pending status.
        wasPending[0] = hasPending
    }

    /**
     * Differs from enterDefault only in what TransitionSpecData receives: a size change built with
     * expand lambdas in place of a fade.
     */
    fun enterAligned(enter: j<*>, align: Alignment.b): EnterTransitionSpec {
        val modifier = alignmentToModifier(align)
        return EnterTransitionSpec(
            TransitionSpecData(
                null,
                SizeChange(modifier, ExpandSizeLambdas(1), enter, true),
                null,
                null,
                123
            )
        )
    }

    fun enterDefault(
        enter: j<*> = spring<Any?>(stiffness = 400f)
    ): EnterTransitionSpec {
        return EnterTransitionSpec(
            TransitionSpecData(
                FadeSpec(0f, enter),
                null,
                null,
                null,
                126
            )
        )
    }

    /**
     * Mirrors enterAligned, using shrink lambdas and wrapping the result in an ExitTransitionSpec.
     */
    fun exitAligned(exit: j<*>, align: Alignment.b): ExitTransitionSpec {
        val modifier = alignmentToModifier(align)
        return ExitTransitionSpec(
            TransitionSpecData(
                null,
                SizeChange(modifier, ShrinkSizeLambdas(1), exit, true),
                null,
                null,
                123
            )
        )
    }

    fun exitDefault(
        exit: j<*> = spring<Any?>(stiffness = 400f)
    ): ExitTransitionSpec {
        return ExitTransitionSpec(
            TransitionSpecData(
                FadeSpec(0f, exit),
                null,
                null,
                null,
                126
            )
        )
    }

    /**
     * Two specific alignments get their own mapping; every other value falls to the last branch,
     * so no input is rejected.
     */
    fun alignmentToModifier(align: Alignment.b): Alignment {
        val companion = Alignment.Companion
        return if (align == companion.g()) {
            companion.e()
        } else if (align == Alignment.Companion.o) {
            Alignment.Companion.g
        } else {
            companion.c()
        }
    }
}
