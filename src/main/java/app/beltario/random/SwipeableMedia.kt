/*
 * Wraps media content in a gesture layer where dragging moves it and releasing past a size
 * fraction selects a SwipeAction. The chosen action slides the media off with an animation and is
 * then reported to onAction, and taps on the outer thirds do the same for page turns. The offset
 * and fly animatables drive the graphicsLayer transform, and the leaving flag blocks further
 * gestures from the start of an exit until a new itemKey or settled value resets it. Callbacks and
 * flags are read through rememberUpdatedState, so long-lived gesture coroutines see current
 * values.
 */
package app.beltario.random

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import app.beltario.ui.Motion
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlinx.coroutines.launch

@Composable
fun SwipeableMedia(
    threshold: Float,
    inverted: Boolean,
    enabled: Boolean,
    itemKey: Any,
    settled: Int,
    flyAway: Boolean,
    edgeTap: Boolean,
    tilt: Boolean,
    vertical: Boolean = true,
    onAction: (SwipeAction) -> Unit,
    onDoubleTap: () -> Unit,
    onCenterTap: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (tapAt: (Float) -> Boolean) -> Unit,
) {
    // Shared drag translation in pixels, written by dragging and taps, and reset by the two
    // effects below.
    val offset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // Fly-away progress from 0 (resting) to 1 (fully lifted, shrunk and transparent).
    val fly = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Kept from onSizeChanged because the remembered tapAt lambda has no pointer scope size; it is
    // 0 before the first layout, which would make a tap's exit target Offset.Zero.
    var width by remember { mutableIntStateOf(0) }
    var leaving by remember { mutableStateOf(false) }

    // These holders let the remembered tapAt and the never-restarting tap detector call the latest
    // callbacks without being recreated.
    val act = rememberUpdatedState(onAction)
    val dbl = rememberUpdatedState(onDoubleTap)
    val center = rememberUpdatedState(onCenterTap)
    val enabledState = rememberUpdatedState(enabled)
    val edgeTapState = rememberUpdatedState(edgeTap)

    // a tap in the left or right third of the media turns the page;
    // returns true when it did
    val tapAt: (Float) -> Boolean = remember {
        { x ->
            val action = when {
                // Reads state holders rather than the parameters, since this lambda is created
                // once and would otherwise keep the first values.
                !edgeTapState.value || !enabledState.value || leaving -> null
                // x is a fraction of the width; a tap at 100 px on a 600 px item gives 0.167, so
                // PREVIOUS.
                x < 1f / 3f -> SwipeAction.PREVIOUS
                x > 2f / 3f -> SwipeAction.NEXT
                else -> null
            }
            if (action != null) {
                leaving = true
                scope.launch {
                    // NEXT slides left, matching a leftward swipe that also yields NEXT.
                    val dir = if (action == SwipeAction.NEXT) -1f else 1f
                    offset.animateTo(
                        Offset(width * dir * 1.5f, 0f),
                        tween(250, easing = Motion.exit),
                    )
                    // The action is reported only after the slide finishes, and leaving stays true
                    // until itemKey or settled changes.
                    act.value(action)
                }
            }
            action != null
        }
    }

    // any item change re-seats the media at centre without animation
    LaunchedEffect(itemKey) {
        leaving = false
        offset.snapTo(Offset.Zero)
        fly.snapTo(0f)
    }

    // flyAway lifts the media up while shrinking and fading it out
    LaunchedEffect(flyAway) {
        if (flyAway) {
            fly.animateTo(1f, tween(300, easing = Motion.exit))
        } else {
            fly.animateTo(0f, tween(300, easing = Motion.enter))
        }
    }

    // a new settled count springs the media back to rest
    LaunchedEffect(settled) {
        leaving = false
        offset.animateTo(Offset.Zero, spring())
    }

    val interactions = modifier
        .pointerInput(enabled, threshold, inverted, edgeTap, vertical) {
            // Only dragging is disabled here; double and centre taps still fire through the second
            // detector.
            if (!enabled) return@pointerInput
            detectDragGestures(
                onDrag = { change, drag ->
                    if (leaving) return@detectDragGestures
                    change.consume()
                    // edge-tap mode locks horizontal drag; vertical drag only when allowed
                    val dx = if (edgeTap) 0f else drag.x
                    val dy = if (vertical) drag.y else 0f
                    scope.launch { offset.snapTo(offset.value + Offset(dx, dy)) }
                },
                onDragCancel = {
                    if (!leaving) scope.launch {
                        offset.animateTo(Offset.Zero, spring())
                    }
                },
                onDragEnd = {
                    if (leaving) return@detectDragGestures
                    val v = offset.value
                    val w = size.width.toFloat()
                    val h = size.height.toFloat()
                    val horizontal = v.x.absoluteValue > v.y.absoluteValue
                    // the drag counts once it passes threshold as a fraction of the media size
                    val action = when {
                        // With threshold 0.25 and a width of 400, the drag must pass 100 px, so x
                        // = -130 gives NEXT.
                        horizontal && v.x.absoluteValue > threshold * w ->
                            if (v.x < 0f) SwipeAction.NEXT else SwipeAction.PREVIOUS
                        // Normally an upward drag gives MOVE and a downward one TRASH; inverted
                        // swaps them.
                        vertical && !horizontal && v.y.absoluteValue > threshold * h ->
                            if ((v.y < 0f) != inverted) SwipeAction.MOVE else SwipeAction.TRASH
                        else -> null
                    }
                    scope.launch {
                        if (action == null) {
                            // released before crossing the line — snap back to rest
                            offset.animateTo(Offset.Zero, spring())
                            return@launch
                        }
                        leaving = true
                        val target = when (action) {
                            SwipeAction.NEXT, SwipeAction.PREVIOUS -> Offset(sign(v.x) * w * 1.5f, v.y)
                            SwipeAction.TRASH -> Offset(v.x, sign(v.y) * h * 1.5f)
                            // MOVE nudges the media only 15% of the height with x cleared, so it
                            // stays on screen instead of flying off.
                            SwipeAction.MOVE -> Offset(0f, sign(v.y) * h * 0.15f)
                        }
                        offset.animateTo(target, tween(250, easing = Motion.exit))
                        act.value(action)
                    }
                },
            )
        }
        .pointerInput(Unit) {
            // Keyed on Unit so it never restarts, which is why it reads callbacks through state
            // holders.
            detectTapGestures(
                onDoubleTap = { dbl.value() },
                onTap = { pos ->
                    if (!tapAt(pos.x / size.width)) center.value()
                },
            )
        }
        .onSizeChanged { width = it.width }

    Box(
        interactions.graphicsLayer {
            translationX = offset.value.x
            // A full fly-away lifts the media by 60% of its height.
            translationY = offset.value.y - fly.value * size.height * 0.6f
            // with tilt on, the media leans with the horizontal drag, up to 8 degrees
            rotationZ = if (tilt) {
                (offset.value.x / size.width * 16f).coerceIn(-8f, 8f)
            } else {
                0f
            }
            // At fly = 1 the scale drops to 0.3 and the alpha to 0.
            val flyScale = 1f - fly.value * 0.7f
            scaleX = flyScale
            scaleY = flyScale
            alpha = 1f - fly.value
        },
    ) { content(tapAt) }
}
