/*
 * Wraps a MeasureResult together with the state of one lazy list measure pass: first visible item
 * and its scroll offset, visible items, viewport bounds, counts and layout settings. The
 * MeasureResult members a, b, c, d, f, getWidth and getHeight all forward to the wrapped result.
 * copyWithScrollDelta handles small scrolls by moving each visible item's offset in place and
 * returning a new instance sharing every other value, or null when its bounds checks fail.
 * packedSize combines the wrapped width and height into one long.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import java.util.Map;

public final class LazyMeasuredItems implements MeasureResult {
   public final LazyListState firstVisible;
   public final int firstVisibleScrollOffset;
   public final boolean canScrollForward;
   /**
    * copyWithScrollDelta sets this to the delta it applied, converted to float.
    */
   public final float consumedScroll;
   public final MeasureResult measureResult;
   public final float scrollBackAmount;
   /**
    * When true, copyWithScrollDelta always returns null.
    */
   public final boolean remeasureNeeded;
   public final kotlinx.coroutines.CoroutineScope coroutineScope;
   public final androidx.compose.ui.unit.Density density;
   public final int slotsPerLine;
   public final kotlin.jvm.functions.Function1 spanProvider;
   public final kotlin.jvm.functions.Function1 prefetchProvider;
   public final int lineCount;
   public final List visibleItems;
   public final int viewportStartOffset;
   public final int viewportEndOffset;
   public final int totalItemsCount;
   public final boolean reverseLayout;
   public final Orientation orientation;
   public final int afterContentPadding;
   public final int mainAxisItemSpacing;

   public LazyMeasuredItems(LazyListState firstVisible, int firstVisibleScrollOffset, boolean canScrollForward, float consumedScroll, MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.ui.unit.Density density, int slotsPerLine, kotlin.jvm.functions.Function1 spanProvider, kotlin.jvm.functions.Function1 prefetchProvider, int lineCount, List visibleItems, int viewportStartOffset, int viewportEndOffset, int totalItemsCount, boolean reverseLayout, Orientation orientation, int afterContentPadding, int mainAxisItemSpacing) {
      this.firstVisible = firstVisible;
      this.firstVisibleScrollOffset = firstVisibleScrollOffset;
      this.canScrollForward = canScrollForward;
      this.consumedScroll = consumedScroll;
      this.measureResult = measureResult;
      this.scrollBackAmount = scrollBackAmount;
      this.remeasureNeeded = remeasureNeeded;
      this.coroutineScope = coroutineScope;
      this.density = density;
      this.slotsPerLine = slotsPerLine;
      this.spanProvider = spanProvider;
      this.prefetchProvider = prefetchProvider;
      this.lineCount = lineCount;
      this.visibleItems = visibleItems;
      this.viewportStartOffset = viewportStartOffset;
      this.viewportEndOffset = viewportEndOffset;
      this.totalItemsCount = totalItemsCount;
      this.reverseLayout = reverseLayout;
      this.orientation = orientation;
      this.afterContentPadding = afterContentPadding;
      this.mainAxisItemSpacing = mainAxisItemSpacing;
   }

   @Override
   public final void a() {
      this.measureResult.a();
   }

   @Override
   public final kotlin.jvm.functions.Function2 b() {
      return this.measureResult.b();
   }

   @Override
   public final kotlin.jvm.functions.Function1 c() {
      return this.measureResult.c();
   }

   @Override
   public final kotlin.jvm.functions.Function1 d() {
      return this.measureResult.d();
   }

   // Shifts the visible items by the delta without remeasuring; null when a full remeasure is required
   public final LazyMeasuredItems copyWithScrollDelta(int delta, boolean updateAnimations) {
      // Each guard that fails falls through to the final null: remeasure needed, no visible items,
      // or no first visible item.
      if (!this.remeasureNeeded) {
         List items = this.visibleItems;
         if (!items.isEmpty()) {
            LazyListState first = this.firstVisible;
            if (first != null) {
               int size = first.sizeWithSpacing;
               // The new first-item offset must stay in [0, size with spacing): with offset 10 and
               // size 50, delta 4 gives 6 and continues, delta 12 gives -2 and delta -40 gives 50,
               // both returning null.
               int newOffset = this.firstVisibleScrollOffset - delta;
               if (newOffset >= 0 && newOffset < size) {
                  MeasuredItem firstItem = (MeasuredItem)kotlin.collections.CollectionsKt.v(items);
                  MeasuredItem lastItem = (MeasuredItem)kotlin.collections.CollectionsKt.A(items);
                  // If either edge item is marked nonScrollable the shift is refused.
                  if (!firstItem.nonScrollable && !lastItem.nonScrollable) {
                     int endOffset = this.viewportEndOffset;
                     int startOffset = this.viewportStartOffset;
                     Orientation orientation = this.orientation;
                     // A negative delta moves items toward the start, so each edge item must
                     // overhang its viewport edge by more than -delta: with start 0, end 100 and a
                     // last item at 80 of size 30 the overhang is 10, so delta -10 returns null
                     // and delta -9 continues.
                     if (delta < 0) {
                        int firstItemOffset = MeasureUtils.mainAxisOffset(firstItem, orientation);
                        int firstItemOverflow = firstItem.sizeWithSpacing() + firstItemOffset - startOffset;
                        int lastItemOffset = MeasureUtils.mainAxisOffset(lastItem, orientation);
                        if (Math.min(firstItemOverflow, lastItem.sizeWithSpacing() + lastItemOffset - endOffset) <= -delta) {
                           return null;
                        }
                     } else if (Math.min(startOffset - MeasureUtils.mainAxisOffset(firstItem, orientation), endOffset - MeasureUtils.mainAxisOffset(lastItem, orientation)) <= delta) {
                        return null;
                     }

                     int count = items.size();

                     for(int index = 0; index < count; ++index) {
                        MeasuredItem item = (MeasuredItem)items.get(index);
                        // nonScrollable items in the middle of the list keep their offset; only
                        // the two edge items were checked above.
                        if (!item.nonScrollable) {
                           // The offset packs x in the high 32 bits and y in the low 32 bits; only
                           // the main axis shifts, y masked so a negative y cannot spill into x.
                           item.offset = orientation == Orientation.Vertical
                                   ? (long)androidx.compose.ui.unit.IntOffset.b(item.offset) << 32 | (long)androidx.compose.ui.unit.IntOffset.c(item.offset) + (long)delta & 4294967295L
                                   : (long)(androidx.compose.ui.unit.IntOffset.b(item.offset) + delta) << 32 | (long)androidx.compose.ui.unit.IntOffset.c(item.offset) & 4294967295L;
                           // For each placeable of the item, ItemAnimations.update is called with
                           // the entry looked up by the item's key.
                           if (updateAnimations) {
                              int placeableCount = item.placeables.size();

                              for(int placeableIndex = 0; placeableIndex < placeableCount; ++placeableIndex) {
                                 ItemAnimations.update(item.animator.keyToItemInfo.d(item.key));
                              }
                           }
                        }
                     }

                     // Forward scrolling stays possible if it already was, and otherwise only for
                     // a positive delta: with canScrollForward false, delta 3 gives true and delta
                     // -3 gives false.
                     boolean forward = this.canScrollForward;
                     boolean canScroll;
                     if (forward) {
                        canScroll = true;
                     } else {
                        canScroll = delta > 0;
                     }

                     float consumed = (float)delta;
                     // The new instance reuses this visibleItems list, whose items were just
                     // mutated, so this instance also sees the shifted offsets; remeasureNeeded is
                     // passed as is, which is false on this path.
                     return new LazyMeasuredItems(this.firstVisible, newOffset, canScroll, consumed, this.measureResult, this.scrollBackAmount, this.remeasureNeeded, this.coroutineScope, this.density, this.slotsPerLine, this.spanProvider, this.prefetchProvider, this.lineCount, this.visibleItems, this.viewportStartOffset, this.viewportEndOffset, this.totalItemsCount, this.reverseLayout, this.orientation, this.afterContentPadding, this.mainAxisItemSpacing);
                  }
               }
            }
         }
      }

      return null;
   }

   @Override
   public final Map f() {
      return this.measureResult.f();
   }

   @Override
   public final int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.measureResult.getWidth();
   }

   /**
    * Width goes in the high 32 bits and height in the low 32, masked so a negative height cannot
    * reach the width bits: width 3 and height 5 give 12884901893 before IntSize.a.
    */
   public final long packedSize() {
      return androidx.compose.ui.unit.IntSize.a((long)this.measureResult.getWidth() << 32 | (long)this.measureResult.getHeight() & 4294967295L);
   }
}
