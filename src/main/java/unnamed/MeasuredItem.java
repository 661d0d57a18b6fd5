/*
 * Holds one measured lazy-layout item and places its placeables. The constructor takes the largest
 * H0() among the placeables as the item's size and packs crossAxisSize and that size into offset.
 * setPosition must run before placeItems: it records a packed position and clears the
 * Integer.MIN_VALUE marker in mainAxisOffset that placeItems checks. Positions pack one value in
 * the upper 32 bits and another in the lower 32 bits of a long.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

/**
 * Allows to apply a list of placeables using [Placeable.PlacementScope].
 */
public final class MeasuredItem implements PlaceableItem, LazyItemPlacement {
    public final int index;
    public final Object key;
    public final int crossAxisSize;
    public final boolean reverseLayout;
    public final LayoutDirection layoutDirection;
    public final int mainAxisSpacing;
    public final List placeables;
    public final long placementOffset;
    public final Object contentType;
    public final ItemAnimator itemProvider;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int maxCrossSize;
    public final int mainAxisSize;
    public final long offset;

    /** The line this item is in for a grid layout. -1 when not assigned. */
    public int lineIndex;
    /** The index of this item inside the line it is in. -1 when not assigned. */
    public int spanIndex;

    public boolean placed;
    /**
     * Integer.MIN_VALUE until setPosition runs.
     */
    public int mainAxisOffset;
    /**
     * Upper 32 bits hold the cross-direction value, lower 32 bits hold mainAxis.
     */
    public long position;

    public MeasuredItem(int index, Object key, int crossAxisSize, int mainAxisSpacing, boolean reverseLayout, LayoutDirection layoutDirection, int startInset, int endInset, List placeables, long placementOffset, Object contentType, ItemAnimator itemProvider, long constraints, int beforeContentPadding, int afterContentPadding) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.placementOffset = placementOffset;
        this.contentType = contentType;
        this.itemProvider = itemProvider;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;

        mainAxisOffset = Integer.MIN_VALUE;

        final int size = this.placeables.size();
        int max = 0;
        for (int i = 0; i < size; i++) {
            // Largest H0() over all placeables; an empty list leaves the size at 0.
            int placeableSize = ((androidx.compose.ui.layout.Placeable) this.placeables.get(i)).H0();

            max = Math.max(max, placeableSize);
        }

        this.maxCrossSize = max;

        this.mainAxisSpacing = mainAxisSpacing;
        // Same value as maxCrossSize.
        this.mainAxisSize = this.maxCrossSize;
        // crossAxisSize 10 and mainAxisSize 20 pack to 0x0000000A_00000014; masking keeps a
        // negative low value from filling the upper half.
        this.offset = androidx.compose.ui.unit.IntSize.a(((long) this.crossAxisSize << 32) | (this.mainAxisSize & 0xffff_ffffL));
        this.position = 0L;
        this.lineIndex = -1;
        this.spanIndex = -1;
    }

    /**
     * Size plus spacing; 20 with spacing 8 gives 28.
     */
    public final int getMainAxisSpan() {
        return mainAxisSize + mainAxisSpacing;
    }

    public final void placeItems(androidx.compose.ui.layout.Placeable.PlacementScope scope) {

        if (mainAxisOffset == Integer.MIN_VALUE) {
            Preconditions2.fail("position() should be called first");
        }

        List list = placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) list.get(i);

            placeable.H0();
            long position = this.position;
            Object obj = key;
            Assertions.assertValid(itemProvider.lookup.indexOf(obj));

            // Keeps k as the upper half and replaces the lower half e with mainAxisOffset minus e
            // minus placeable.H0(); mainAxisOffset 500, e 100 and H0 40 give 360.
            if (reverseLayout) {
                int k = androidx.compose.ui.unit.IntOffset.b(position);
                int e = androidx.compose.ui.unit.IntOffset.c(position);
                int crossAxisOffset = mainAxisOffset;
                e = crossAxisOffset - e - placeable.H0();
                // Change along orientation
                position = (0xffff_ffffL & e) | ((long) k << 32);
            }

            // Adds placementOffset to the possibly flipped position.
            long finalPosition = androidx.compose.ui.unit.IntOffset.e(position, placementOffset);
            LayoutPlacer defaultPlacer = androidx.compose.ui.layout.y.a;

            scope.i(placeable);
            placeable.U0(androidx.compose.ui.unit.IntOffset.e(finalPosition, placeable.o), 0.0F, defaultPlacer);
        }
    }

    public final void setPosition(int mainAxis, int crossAxis, int mainAxisLayoutSize, int crossAxisLayoutSize, int lineIndex, int spanIndex) {
        // Stores crossAxisLayoutSize, which the reverse-layout branch of placeItems later uses to
        // flip positions.
        mainAxisOffset = crossAxisLayoutSize;
        int before;
        // Right-to-left mirrors the start: mainAxisLayoutSize 400, crossAxis 50 and crossAxisSize
        // 100 give 250.
        if (layoutDirection == LayoutDirection.Rtl) {
            before = mainAxisLayoutSize - crossAxis - crossAxisSize;
        } else {
            before = crossAxis;
        }
        // Masking mainAxis stops a negative value from sign-extending into the upper half.
        position = ((long) before << 32) | (mainAxis & 0xffff_ffffL);

        this.lineIndex = lineIndex;
        this.spanIndex = spanIndex;
    }
}
