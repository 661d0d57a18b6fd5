/*
 * Placement lambda that passes each placeable in its list to Placeable.PlacementScope.j with the
 * arguments 0, 0, 0.0f, 4 and null.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacer extends BaseLambda implements Function1 {
    public final ArrayList placeables;

    public PlaceablesPlacer(ArrayList placeables) {
        super(1);
        this.placeables = placeables;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;

        ArrayList list = placeables;
        int i = 0;
        // Size is read once before the loop, so placeables added to the list during placement are
        // not visited; indexed access goes through the list in order.
        for (int n = list.size(); i < n; i++) {
            Placeable placeable = (Placeable) list.get(i);
            Placeable.PlacementScope.j(placementScope, placeable, 0, 0, 0.0f, 4, null);
        }

        return Unit.INSTANCE;
    }
}
