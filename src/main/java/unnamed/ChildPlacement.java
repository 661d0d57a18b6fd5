/*
 * Placement lambda that puts one placeable on a single axis, with offsets computed from the
 * captured start, end, size and full size.
 */
package unnamed;

public final class ChildPlacement implements kotlin.jvm.functions.Function1 {

    public final float spacing;
    public final ListenerHolder owner;
    public final int start;
    public final int size;
    public final int end;
    public final androidx.compose.ui.layout.Placeable placeable;
    public final int fullSize;

    public ChildPlacement(ListenerHolder owner, float spacing, int start, int end, int size, androidx.compose.ui.layout.Placeable placeable, int fullSize) {
        super();
        this.owner = owner;
        this.spacing = spacing;
        this.start = start;
        this.end = end;
        this.size = size;
        this.placeable = placeable;
        this.fullSize = fullSize;
    }

    @Override
    public final Object invoke(Object object) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) object;
        // A VerticalOwner places along y with x fixed at 0; any other owner places along x with y
        // fixed at 0.
        boolean vertical = owner instanceof VerticalOwner;
        float spacing = this.spacing;
        int start = this.start;
        int size = this.size;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        // When Dp.c(spacing, Dp.n) is false, x is start. When it is true, x is end - size -
        // placeable.O0(); for example, end 100, size 10 and O0() 30 give 60.
        int x = vertical ? 0 : (!androidx.compose.ui.unit.Dp.c(spacing, androidx.compose.ui.unit.Dp.n) ? start : this.end - size - placeable.O0());
        // The branches are the reverse of the x case: a true Dp.c result gives fullSize - size -
        // placeable.H0(), and a false one gives start.
        int y = !vertical ? 0 : (androidx.compose.ui.unit.Dp.c(spacing, androidx.compose.ui.unit.Dp.n) ? this.fullSize - size - placeable.H0() : start);
        androidx.compose.ui.layout.Placeable.PlacementScope.l(scope, placeable, x, y, 0.0f, 4, null);
        return kotlin.Unit.INSTANCE;
    }
}
