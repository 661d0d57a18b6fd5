package unnamed;

public final class DrawCallbackNode extends androidx.compose.ui.f.b implements DrawNode {
    public kotlin.jvm.functions.b callback;

    @Override
    public final void draw(DrawTarget target) {
        // callback must be set before drawing; if it is null, this throws NullPointerException.
        this.callback.invoke(target);
    }
}
