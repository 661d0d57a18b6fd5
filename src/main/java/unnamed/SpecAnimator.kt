/*
 * Moves a Dp Animatable to a target value, choosing a tween from the states involved. A current
 * state of the four listed kinds uses the 120 ms fastSpec. With no current state, the previous one
 * selects a 150 ms or 120 ms eased tween. Every other case snaps.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp

abstract class SpecAnimator {
    companion object {
        @JvmField
        val fastSpec: TweenSpec<Dp>
        @JvmField
        val easedSlowSpec: TweenSpec<Dp>
        @JvmField
        val easedFastSpec: TweenSpec<Dp>

        init {
            // Both eased specs use this curve, while fastSpec uses DefaultEasing.easing.
            val cubic = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
            fastSpec = TweenSpec(120, 0, DefaultEasing.easing)
            easedSlowSpec = TweenSpec(150, 0, cubic)
            easedFastSpec = TweenSpec(120, 0, cubic)
        }

        @JvmStatic
        suspend fun animateToTarget(
            animatable: Animatable<Dp, *>,
            value: Float,
            previous: PointerStateHolder?,
            current: PointerStateHolder?
        ) {
            val spec = if (current != null) {
                // A current state of any other type gives null and snaps, even when previous is
                // set.
                if (current is LongValueHolder || current is FocusedState || current is HoveredState || current is DraggedState) {
                    fastSpec
                } else {
                    null
                }
            } else {
                // With no current state, LongValueHolder, FocusedState and DraggedState take 150
                // ms, and HoveredState takes 120 ms.
                if (previous != null) {
                    if (previous is LongValueHolder || previous is FocusedState) {
                        easedSlowSpec
                    } else if (previous is HoveredState) {
                        easedFastSpec
                    } else if (previous is DraggedState) {
                        easedSlowSpec
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            if (spec != null) {
                animatable.animateTo(
                    Dp(value),
                    spec
                )
            } else {
                // This branch is reached whenever no spec matched, and the value jumps straight to
                // the target.
                animatable.snapTo(
                    Dp(value)
                )
            }
        }
    }
}
