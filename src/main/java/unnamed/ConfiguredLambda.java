/*
 * Packs four unrelated one-argument callbacks into one Function1, and the kind byte fixed at
 * construction picks which one runs: drawing a graphic, filling sheet anchors from a layout size,
 * placing a placeable, or advancing a frame-driven animation. The constructor used decides what
 * sits in primary and secondary. invoke casts those objects back for its branch, so a kind paired
 * with the wrong objects fails with ClassCastException on the first call. Every branch reads
 * amount, but each gives it a different role.
 */
package unnamed;

import java.util.Map;

public final class ConfiguredLambda implements kotlin.jvm.functions.Function1
{

    /**
     * Cases 0, 1 and 2 have their own branches; any other value, including the 3 set by the
     * animator constructor, runs the animation branch.
     */
    public final byte kind;
    public final float amount;
    public final Object primary;
    public final Object secondary;

    /**
     * Sets kind 3, so invoke takes the default branch; the animator goes to primary and the delta
     * callback to secondary.
     */
    public ConfiguredLambda( DeltaAnimator animator, float amount, kotlin.jvm.functions.Function1 onDelta )
    {
        kind = 3;
        primary = animator;
        this.amount = amount;
        secondary = onDelta;
    }

    @Override
    public final Object invoke( Object argument )
    {
        switch( kind )
        {
        case 0:
        {
            androidx.compose.ui.graphics.q graphic = (androidx.compose.ui.graphics.q)primary;
            DrawingStyle style = (DrawingStyle)secondary;
            androidx.compose.ui.graphics.drawscope.ContentDrawScope scope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope)argument;
            scope.W0();
            androidx.compose.ui.graphics.drawscope.c drawContext = scope.S();
            // This value is handed back to CanvasHelpers.restore in the finally block, so the
            // restore runs even if drawing throws.
            long previousSize = drawContext.a();
            drawContext.j().m();
            try
            {
                androidx.compose.ui.graphics.drawscope.f transform = drawContext.p();
                transform.c(amount, 0.0F);
                transform.k(45.0F, androidx.compose.ui.geometry.Offset.b.a());
                androidx.compose.ui.graphics.drawscope.d.l0(scope, graphic, style);
            }
            finally
            {
                CanvasHelpers.restore(drawContext, previousSize);
            }
            return kotlin.Unit.INSTANCE;
        }

        case 1:
        {
            androidx.compose.ui.unit.IntSize layoutSize = (androidx.compose.ui.unit.IntSize)primary;
            androidx.compose.material3.SheetState sheetState = (androidx.compose.material3.SheetState)secondary;
            AnchorConfig config = (AnchorConfig)argument;
            float sheetConstant = androidx.compose.material3.q.a_3;
            SheetPosition hidden = SheetPosition.Hidden;
            // amount is the Hidden anchor and the base for the others: amount 1000 with height 600
            // gives Hidden 1000, PartiallyExpanded 500 (600 > 500) when sheetState.a_3 is false,
            // and Expanded 400.
            Float hiddenOffset = amount;
            Map anchors = config.anchors;
            // Both locals are the same map, so all three puts land in config.anchors.
            Map sameAnchors = config.anchors;
            anchors.put(hidden, hiddenOffset);
            // The low 32 bits of the packed size hold the height
            float height = (int)(layoutSize.d() & 0xffffffffL);
            float halfAmount = amount / 2.0F;
            if(height > halfAmount && !sheetState.a_3)
            {
                sameAnchors.put(SheetPosition.PartiallyExpanded, halfAmount);
            }
            // A zero height adds no Expanded anchor; a height above amount clamps it to 0, e.g.
            // 1200 against 1000 gives 0 rather than -200.
            if((int)(layoutSize.d() & 0xffffffffL) != 0)
            {
                sameAnchors.put(SheetPosition.Expanded, Math.max(0.0F, amount - (int)(layoutSize.d() & 0xffffffffL)));
            }
            return kotlin.Unit.INSTANCE;
        }

        case 2:
        {
            androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable)primary;
            OffsetNode node = (OffsetNode)secondary;
            androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope)argument;
            androidx.compose.animation.core.Animatable animatable = node.offsetAnimatable;
            // With an offsetAnimatable, its value read through d() is truncated to int; without
            // one, amount is truncated instead, e.g. 12.7 becomes 12.
            androidx.compose.ui.layout.Placeable.PlacementScope.l(placementScope, placeable,
                    animatable != null ? (int)((Number)animatable.d()).floatValue() : (int)amount, 0, 0.0F, 4, null);
            return kotlin.Unit.INSTANCE;
        }

        default:
        {
            DeltaAnimator animator = (DeltaAnimator)primary;
            kotlin.jvm.functions.Function1 onDelta = (kotlin.jvm.functions.Function1)secondary;
            long frameTimeNanos = (Long)argument;
            long lastFrameTime = animator.lastFrameTimeNanos;
            // Long.MIN_VALUE marks that no frame has been seen yet; the first frame seeds the
            // timestamp, so its elapsed time is zero.
            if(lastFrameTime == Long.MIN_VALUE)
            {
                animator.lastFrameTimeNanos = frameTimeNanos;
                lastFrameTime = frameTimeNanos;
            }
            float startValue;
            // For a non-zero amount, elapsed nanoseconds are divided by amount before MathKt.O,
            // e.g. 16,000,000 ns at amount 2 gives 8,000,000.
            androidx.compose.animation.core.AnimationVector1D startVector = new androidx.compose.animation.core.AnimationVector1D(startValue = animator.currentValue);
            androidx.compose.animation.core.AnimationVector1D target = DeltaAnimator.TARGET;
            // A zero scale jumps straight to the end of the animation
            long playTime = amount == 0.0F
                    ? animator.animationSpec.b(new androidx.compose.animation.core.AnimationVector1D(startValue), target, animator.velocity)
                    : kotlin.math.MathKt.O((frameTimeNanos - lastFrameTime) / amount);
            // Both the value and the velocity use the velocity held before this frame; assigning
            // velocity first would feed the new one into r.
            float newValue = ((androidx.compose.animation.core.AnimationVector1D)animator.animationSpec.r(playTime, startVector, target, animator.velocity)).a;
            animator.velocity = (androidx.compose.animation.core.AnimationVector1D)animator.animationSpec.o(playTime, startVector, target, animator.velocity);
            animator.lastFrameTimeNanos = frameTimeNanos;
            // The delta is old minus new: going from 10 to 7 reports 3, and the animator already
            // holds 7 when onDelta runs.
            float delta = animator.currentValue - newValue;
            animator.currentValue = newValue;
            onDelta.invoke(delta);
            return kotlin.Unit.INSTANCE;
        }
        }
    }

    /**
     * The caller picks kind and payloads and must match them to the casts of that branch in
     * invoke.
     */
    public ConfiguredLambda( float amount, Object primary, Object secondary, byte kind )
    {
        this.kind = kind;
        this.amount = amount;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ConfiguredLambda( androidx.compose.ui.layout.Placeable placeable, OffsetNode node, float amount )
    {
        kind = 2;
        primary = placeable;
        secondary = node;
        this.amount = amount;
    }
}
