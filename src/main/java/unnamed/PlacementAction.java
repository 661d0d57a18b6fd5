package unnamed;

public final class PlacementAction implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.x layout;

    public PlacementAction(androidx.compose.ui.layout.x layout) {
        this.layout = layout;
    }

    /**
     * The argument is cast to x.a, and the stored layout is passed with 0, 0 and 0.0f.
     */
    @Override
    public final Object invoke(Object as) {
        androidx.compose.ui.layout.x.a.l((androidx.compose.ui.layout.x.a) as, this.layout, 0, 0, 0.0f, 4, null);

        return kotlin.Unit.INSTANCE;
    }
}
