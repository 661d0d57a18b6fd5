/*
 * Layout modifier node that sets a minimum width and height. Each stored size is converted by
 * measureScope.k0, and NaN switches that axis off. The four intrinsic methods return the child's
 * own intrinsic value raised to the converted minimum. measure raises only a constraint bound that
 * is 0, clamps the result to the other bound, and reports the child's measured size.
 */
package unnamed;

public final class IntrinsicSizeNode extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.LayoutModifierNode {

    /**
     * NaN means no minimum on that axis; the same applies to height.
     */
    public float width;
    public float height;

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope measureScope, androidx.compose.ui.layout.IntrinsicMeasurable intrinsicMeasurable, int width) {
        int heightPx;
        // The result is the larger of the child's value and k0(height). For example, child 20 and
        // k0 48 give 48; with height NaN, the child's 20 is returned unchanged.
        int min = intrinsicMeasurable.j(width);
        if (!Float.isNaN(this.height)) {
            heightPx = measureScope.k0(this.height);
        } else {
            heightPx = 0;
        }
        return (min >= heightPx ? min : heightPx);
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope measureScope, androidx.compose.ui.layout.IntrinsicMeasurable intrinsicMeasurable, int height) {
        int widthPx;
        // Same rule as the height methods, using D0 on the child and the stored width.
        int min = intrinsicMeasurable.D0(height);
        if (!Float.isNaN(this.width)) {
            widthPx = measureScope.k0(this.width);
        } else {
            widthPx = 0;
        }
        return (min >= widthPx ? min : widthPx);
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult measure_3p2s80s(androidx.compose.ui.layout.MeasureScope measureScope, androidx.compose.ui.layout.Measurable measurable, long constraints) {
        int width;
        int min;
        // The width bound is replaced only when width is set and Constraints.j(constraints) is 0.
        // It becomes k0(width), clamped into [0, Constraints.h]; for example, 120 against h 100
        // gives 100, and -5 gives 0.
        if (!Float.isNaN(this.width) && androidx.compose.ui.unit.Constraints.j(constraints) == 0) {
            int minWidth = measureScope.k0(this.width);
            int maxWidth = androidx.compose.ui.unit.Constraints.h(constraints);
            if (minWidth < 0) {
                minWidth = 0;
            }
            if (minWidth <= maxWidth) {
                width = minWidth;
            } else {
                width = maxWidth;
            }
        } else {
            // Otherwise the incoming Constraints.j value is kept unchanged.
            width = androidx.compose.ui.unit.Constraints.j(constraints);
        }
        // The other width bound passes through untouched, so the clamp above keeps the new pair
        // ordered.
        int maxWidth2 = androidx.compose.ui.unit.Constraints.h(constraints);
        // Height follows the same rule with Constraints.i and Constraints.g; the local name
        // maxHeight holds the computed lower value.
        if (!Float.isNaN(this.height) && androidx.compose.ui.unit.Constraints.i(constraints) == 0) {
            int maxHeight = measureScope.k0(this.height);
            int maxHeight2 = androidx.compose.ui.unit.Constraints.g(constraints);
            if (maxHeight < 0) {
                maxHeight = 0;
            }
            if (maxHeight <= maxHeight2) {
                min = maxHeight;
            } else {
                min = maxHeight2;
            }
        } else {
            min = androidx.compose.ui.unit.Constraints.i(constraints);
        }
        // The child is measured against the rebuilt constraints, with only the two raised values
        // differing from the incoming ones.
        final androidx.compose.ui.layout.Placeable placeable = measurable.i(androidx.compose.ui.unit.ConstraintsKt.a(width, maxWidth2, min, androidx.compose.ui.unit.Constraints.g(constraints)));
        // The layout takes the child's own O0 and H0 size and places it through a
        // LayoutBlockLambda tagged 14.
        return androidx.compose.ui.layout.MeasureScope.r0(measureScope, placeable.O0(), placeable.H0(), null, new LayoutBlockLambda(placeable, (byte) 14), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope measureScope, androidx.compose.ui.layout.IntrinsicMeasurable intrinsicMeasurable, int width) {
        int heightPx;
        // Same rule using F0 on the child and the stored height.
        int min = intrinsicMeasurable.F0(width);
        if (!Float.isNaN(this.height)) {
            heightPx = measureScope.k0(this.height);
        } else {
            heightPx = 0;
        }
        return (min >= heightPx ? min : heightPx);
    }

    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope measureScope, androidx.compose.ui.layout.IntrinsicMeasurable intrinsicMeasurable, int height) {
        int widthPx;
        // Same rule using t0 on the child and the stored width.
        int min = intrinsicMeasurable.t0(height);
        if (!Float.isNaN(this.width)) {
            widthPx = measureScope.k0(this.width);
        } else {
            widthPx = 0;
        }
        return (min >= widthPx ? min : widthPx);
    }
}
