/*
 * A Compose draw node that first calls W0 on the draw scope, then picks a color and hands it to
 * drawscope.d.J. The color normally comes from an animation built by colorTransition. When the
 * shared animationState is active and its focused state holds true, the fixed color in colorStates
 * is used instead. While the state is active, the chosen color is written back as lastColor, so
 * the next draw's animation starts from it.
 */
package unnamed;

public final class ColorTransitionNode extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.DrawModifierNode {
    public ColorAnimator colorTransition;
    public ColorAnimationState animationState;
    public ShapeSource sourceShape;
    public ShapeTarget targetShape;

    @Override
    public final void draw(final androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope) {
        drawScope.W0();
        final ColorAnimator colorTransition = this.colorTransition;
        final NodeLambda lambda = new NodeLambda(this, (byte)4);
        final ColorAnimationState animationState = this.animationState;
        androidx.compose.ui.graphics.Color initialColor;
        // Without a stored last color the animator gets null as its start value; otherwise it
        // resumes from the color chosen in the previous active draw.
        if (animationState.hasLastColor()) {
            final long lastColor = animationState.lastColor;
            initialColor = new androidx.compose.ui.graphics.Color(lastColor);
        }
        else {
            initialColor = null;
        }
        final AnimatedColor animated = colorTransition.animate(lambda, initialColor, null, new NodeCallback(this));
        final ColorAnimationState animationState2 = this.animationState;
        final long animatedColor = ((androidx.compose.ui.graphics.Color)animated.getValue()).i();
        final ColorStates colorStates = animationState2.colorStates;
        long color;
        // The fixed color overrides the animated one only when both conditions hold; an inactive
        // state always uses the animated value.
        if (animationState2.isActive() && ((Boolean)colorStates.focusedState.getValue()).booleanValue()) {
            color = ((androidx.compose.ui.graphics.Color)colorStates.colorState.getValue()).i();
        }
        else {
            color = animatedColor;
        }
        // An inactive state keeps whatever lastColor it had before, so a later reactivation
        // resumes from that older color.
        if (animationState2.isActive()) {
            animationState2.lastColor = color;
        }
        // When Color.c of the chosen color is zero, the draw ends here and the color call below is
        // skipped.
        if (androidx.compose.ui.graphics.Color.c(color) == 0.0f) {
            return;
        }
        final ShapeSpec source = this.sourceShape.shape;
        final ShapeSpec target = this.targetShape.shape;
        androidx.compose.ui.graphics.drawscope.d.J(drawScope, color, 0L, 0L, 0.0f, null, null, 0, 126, null);
    }
}
