/*
 * Measure policy that refreshes a shared scope from each MeasureScope, runs the stored measure
 * block, and wraps the block's result with the shared state and the index the block reached.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public final class NodeMeasurePolicy extends NodeModifier {
   public final LayoutNodeData state;
   public final kotlin.jvm.functions.Function2 measureBlock;

   public NodeMeasurePolicy(LayoutNodeData state, kotlin.jvm.functions.Function2 measureBlock, String error) {
      super(error);
      this.state = state;
      this.measureBlock = measureBlock;
   }

   @Override
   public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long constraints) {
      LayoutNodeData state = this.state;
      androidx.compose.ui.layout.n scope = state.scope;
      // The layout direction and two further values are copied into the shared scope before the
      // block runs, so the block sees this pass's values.
      scope.k = measureScope.getLayoutDirection();
      scope.l = measureScope.b();
      scope.m = measureScope.q();
      boolean lookingAhead = measureScope.C();
      kotlin.jvm.functions.Function2 block = this.measureBlock;
      // Outside lookahead with root.r non-null, the block runs against postLookaheadScope and
      // postLookaheadIndex; otherwise against the refreshed scope and currentIndex. Each index is
      // zeroed before the block and read after it, so the count covers only this pass; the
      // trailing byte, 0 or 1, records which branch ran.
      if (!lookingAhead && state.root.r != null) {
         state.postLookaheadIndex = 0;
         MeasureResult result = (MeasureResult) block.invoke(state.postLookaheadScope,
               new androidx.compose.ui.unit.Constraints(constraints));
         int index = state.postLookaheadIndex;
         return new SubcomposeMeasureResult(result, state, index, result, (byte) 0);
      } else {
         state.currentIndex = 0;
         MeasureResult result = (MeasureResult) block.invoke(scope,
               new androidx.compose.ui.unit.Constraints(constraints));
         int index = state.currentIndex;
         return new SubcomposeMeasureResult(result, state, index, result, (byte) 1);
      }
   }
}
