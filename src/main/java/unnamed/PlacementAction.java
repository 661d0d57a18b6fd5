/*
 * A placement callback that passes the PlacementScope given to invoke and the stored Placeable to
 * PlacementScope.l, with the fixed arguments 0, 0 and 0.0f.
 */
package unnamed;

public final class PlacementAction implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable layout;

    public PlacementAction(androidx.compose.ui.layout.Placeable layout) {
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object as) {
        androidx.compose.ui.layout.Placeable.PlacementScope.l((androidx.compose.ui.layout.Placeable.PlacementScope) as, this.layout, 0, 0, 0.0f, 4, null);

        return kotlin.Unit.INSTANCE;
    }
}
