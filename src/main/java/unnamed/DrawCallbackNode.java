/*
 * Modifier node that draws by passing each draw target to its callback function. The callback must
 * be set before draw is called.
 */
package unnamed;

public final class DrawCallbackNode extends androidx.compose.ui.Modifier.Node implements DrawNode {
    public kotlin.jvm.functions.Function1 callback;

    @Override
    public final void draw(DrawTarget target) {
        this.callback.invoke(target);
    }
}
