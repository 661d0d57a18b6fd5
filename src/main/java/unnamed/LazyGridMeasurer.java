/*
 * Measures one line of a lazy grid. The line provider gives the line's first item index and its
 * spans. For each span a packed size is derived from the state's primary and secondary int arrays,
 * and the item provider measures the item at its slot offset. The results are wrapped in a
 * MeasuredLine. measureLine needs this object to be a LazyGridLineMeasurer, whose mainAxisSize it
 * reads.
 */
package unnamed;

import java.util.List;

public abstract class LazyGridMeasurer {
    public final ObjectHolder state;
    public final GridLineProvider lanesProvider;
    public final GridItemProvider itemProvider;
    public final int spacing;
    public final int itemCount;

    public LazyGridMeasurer(ObjectHolder state, int itemCount, int spacing, GridItemProvider itemProvider,
            GridLineProvider lanesProvider) {
        this.state = state;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.itemProvider = itemProvider;
        this.lanesProvider = lanesProvider;
    }

    public final long getItemSize(int line, int span) {
        ObjectHolder state = this.state;
        int[] primary = (int[]) state.primary;
        int width;
        if (span == 1) {
            width = primary[line];
        } else {
            int endLine = (line + span) - 1;
            int[] secondary = (int[]) state.secondary;
            width = (secondary[endLine] + primary[endLine])
                    - secondary[line];
        }
        int coercedWidth = kotlin.ranges.RangesKt.Y(width, 0);
        if (coercedWidth < 0) {
            ArgumentChecks.fail("width must be >= 0");
        }
        return androidx.compose.ui.unit.ConstraintsKt.h(coercedWidth, (int)coercedWidth,
                (int)0, (int)Integer.MAX_VALUE);
    }

    public final MeasuredLine measureLine(int line) {
        LineConfig lane = this.lanesProvider.getLine(line);
        int startIndex = lane.firstItemIndex;
        int spanCount = ((List) lane.spans).size();
        // Spacing goes only to a non-empty line that does not end at itemCount; e.g. itemCount 10,
        // first index 8 and 2 spans end at 10, so spacing stays 0.
        int spacing = 0;
        if (spanCount != 0) {
            int nextIndex = startIndex + spanCount;
            int totalItems = this.itemCount;
            if (nextIndex != totalItems) {
                spacing = this.spacing;
            }
        }
        MeasuredItem[] measuredItems = new MeasuredItem[spanCount];
        // Slot offset of the current item, advanced after measuring so the next item starts where
        // this span ended.
        int totalSpan = 0;

        List spans = (List) lane.spans;
        for (int i = 0; i < spanCount; ++i) {
            int span = (int)((androidx.compose.foundation.lazy.grid.b) spans.get((int)i)).b();
            long itemSize = this.getItemSize(totalSpan, span);
            int itemIndex = i + startIndex;
            MeasuredItem measuredItem = this.
                    itemProvider.getAndMeasure(itemIndex, itemSize, totalSpan, span, spacing);
            totalSpan += span;
            measuredItems[i] = measuredItem;
        }
        LazyGridLineMeasurer self = (LazyGridLineMeasurer) this;
        return new MeasuredLine(line, (MeasuredItem[]) measuredItems,
                self.mainAxisSize, spans, spacing);
    }
}
