/*
 * Placement block for a single Placeable whose behaviour is fixed by the mode byte given at
 * construction; invoke casts its argument to a PlacementScope, places the placeable and returns
 * Unit. Modes 0, 2, 6, 10, 11 and 13 call PlacementScope.j, and modes 1, 3, 4, 7, 9, 12 and any
 * value outside 0 to 13 call PlacementScope.l, each with offsets 0 and 0, 0.0F and mask 0x4. Mode
 * 8 calls PlacementScope.m with offsets 0 and 0. Mode 5 positions the placeable itself through U0.
 */
package unnamed;

public final class LayoutBlockLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final byte mode;
    public final androidx.compose.ui.layout.Placeable layout;

    public LayoutBlockLambda(androidx.compose.ui.layout.Placeable layout, byte mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope1;
        // An argument that is not a PlacementScope throws ClassCastException in every branch.
        switch(mode) {
            case 0: {
                scope1 = (androidx.compose.ui.layout.Placeable.PlacementScope)scope;
                androidx.compose.ui.layout.Placeable.PlacementScope.j(scope1, this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.layout.Placeable.PlacementScope.j(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                scope1 = (androidx.compose.ui.layout.Placeable.PlacementScope)scope;
                androidx.compose.ui.unit.LayoutDirection direction = scope1.f();
                androidx.compose.ui.unit.LayoutDirection direction2 = androidx.compose.ui.unit.LayoutDirection.Ltr;
                if(direction != direction2) {
                    int width = scope1.g();
                    // When g() is non-zero, the offset packs x = g() - O0() - IntOffset.b(0L) into
                    // the high 32 bits and IntOffset.c(0L) into the low 32 bits; the 0xffffffffL
                    // mask stops a negative low half from sign-extending over x. Example: g() =
                    // 100, O0() = 30 and b(0L) = 0 give x = 70.
                    if(width != 0) {
                        // Mirror the horizontal offset for right-to-left layouts.
                        long minus = (long) (width - this.layout.O0() - androidx.compose.ui.unit.IntOffset.b(0L)) << 32
                                | androidx.compose.ui.unit.IntOffset.c(0L) & 0xffffffffL;
                        // Both paths call i with the placeable before U0 and pass 0.0F and null to
                        // U0; only the packed offset given to IntOffset.e with layout.o differs.
                        scope1.i(this.layout);
                        this.layout.U0(androidx.compose.ui.unit.IntOffset.e(minus, this.layout.o), 0.0F, null);
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Reached for left-to-right layouts or a zero g(), placing with offset 0L instead
                // of the mirrored one.
                scope1.i(this.layout);
                this.layout.U0(androidx.compose.ui.unit.IntOffset.e(0L, this.layout.o), 0.0F, null);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.layout.Placeable.PlacementScope.j(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Unlike the other branches, m takes only the placeable and two offsets, with no
                // 0.0F or mask.
                androidx.compose.ui.layout.Placeable.PlacementScope.m(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.ui.layout.Placeable.PlacementScope.j(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.ui.layout.Placeable.PlacementScope.j(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.ui.layout.Placeable.PlacementScope.j(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Fallback for any mode not listed above; it behaves like modes 1, 3, 4, 7, 9 and 12.
        scope1 = (androidx.compose.ui.layout.Placeable.PlacementScope)scope;
        androidx.compose.ui.layout.Placeable.PlacementScope.l(((androidx.compose.ui.layout.Placeable.PlacementScope)scope), this.layout, 0, 0, 0.0F, 0x4, null);
        return kotlin.Unit.INSTANCE;
    }
}
