/*
 * A no-argument action over one CoordinatesNode whose arity picks the behaviour. Arity 0 calls
 * refresh and returns Unit, and 1 returns Offset.a of the node's offset. Any other value reads
 * coordinatesState and returns Offset.a of that layout's root position.
 */
package unnamed;

public final class OffsetAction implements kotlin.jvm.functions.Function0 {

    public final CoordinatesNode owner;

    public final byte arity;

    public OffsetAction(CoordinatesNode owner, byte arity) {
        this.arity = arity;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            case (byte) 0: {
                this.owner.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case (byte) 1: {
                return androidx.compose.ui.geometry.Offset.a(this.owner.offset);
            }
            default: {
                long offset;

                PositionedLayout layoutChild = (PositionedLayout) this.owner.coordinatesState.getValue();

                // If no layout has been stored yet, Offset.e is used in place of a computed
                // position.
                if (layoutChild != null) {
                    offset = CoordinatesMath.rootPosition(layoutChild);
                } else {
                    offset = androidx.compose.ui.geometry.Offset.e;
                }

                return androidx.compose.ui.geometry.Offset.a(offset);
            }
        }
    }
}
