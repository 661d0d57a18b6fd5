/*
 * A placement callback for a multi-row layout. Each row is a list of measured Placeables, and
 * every item gets a main-axis size: its O0() plus the spacing converted through measureScope.k0,
 * with zero added where CollectionsKt.g(row) is not above the index. The sizes go to
 * Arrangement.c, which fills a positions array. Each item is then placed at its position, with the
 * row's entry in crossAxisSizes as the second coordinate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlaceRowsLambda implements kotlin.jvm.functions.Function1
{
    public final ArrayList rows;
    public final androidx.compose.ui.layout.MeasureScope measureScope;
    public final float spacing;
    public final int mainAxisSize;
    /**
     * Indexed in parallel with rows, so it must hold at least one entry per row.
     */
    public final ArrayList crossAxisSizes;
    
    public PlaceRowsLambda(final ArrayList rows, final androidx.compose.ui.layout.MeasureScope measureScope, final float spacing, final int mainAxisSize, final ArrayList crossAxisSizes) {
        this.rows = rows;
        this.measureScope = measureScope;
        this.spacing = spacing;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSizes = crossAxisSizes;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope)o;
        final ArrayList rows = this.rows;
        for (int size = rows.size(), i = 0; i < size; ++i) {
            final List row = (List)rows.get(i);
            final int rowSize = row.size();
            final int[] sizes = new int[rowSize];
            for (int j = 0; j < rowSize; ++j) {
                // The spacing is converted to pixels through k0 for every qualifying item, so a
                // row's total length depends on the measure scope's density.
                sizes[j] = ((androidx.compose.ui.layout.Placeable)row.get(j)).O0() + ((j < kotlin.collections.CollectionsKt.g(row)) ? this.measureScope.k0(this.spacing) : 0);
            }
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getClass();
            final androidx.compose.foundation.layout.f arrangement = androidx.compose.foundation.layout.Arrangement.c;
            final int[] positions = new int[rowSize];
            // Receives the total main-axis size, the per-item sizes and an empty positions array
            // of the same length, which is read index by index in the loop below.
            arrangement.c(this.measureScope, this.mainAxisSize, sizes, this.measureScope.getLayoutDirection(), positions);
            for (int count = row.size(), k = 0; k < count; ++k) {
                // Every item in a row shares the same second coordinate, taken from crossAxisSizes
                // at the row index.
                androidx.compose.ui.layout.Placeable.PlacementScope.j(placementScope, (androidx.compose.ui.layout.Placeable)row.get(k), positions[k], ((Number)this.crossAxisSizes.get(i)).intValue(), 0.0f, 4, null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
