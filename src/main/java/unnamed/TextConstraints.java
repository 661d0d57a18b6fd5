/*
 * Builds constraints from an intrinsic width. The maximum width is Integer.MAX_VALUE when soft
 * wrap is off and overflow is none of the three listed values, or when Constraints.d fails;
 * otherwise it is Constraints.h. The width is then the rounded-up intrinsic width passed with
 * Constraints.j and that maximum to RangesKt.g0.
 */
package unnamed;

public abstract class TextConstraints {
    public static final long computeConstraints(final long constraints, final boolean softWrap, final int overflow, final float maxIntrinsicWidth) {
        int maxWidth;
        if (!softWrap && overflow != androidx.compose.ui.text.style.h.a.a() && overflow != 4 && overflow != 5 || !androidx.compose.ui.unit.Constraints.d(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        }
        else {
            maxWidth = androidx.compose.ui.unit.Constraints.h(constraints);
        }
        int width;
        // When Constraints.j already equals the maximum, the intrinsic width is not consulted.
        if (androidx.compose.ui.unit.Constraints.j(constraints) != maxWidth) {
            width = kotlin.ranges.RangesKt.g0(FloatRounding.ceilToInt(maxIntrinsicWidth), androidx.compose.ui.unit.Constraints.j(constraints), maxWidth);
        }
        else {
            width = maxWidth;
        }
        return ConstraintsBuilder.create(0, width, 0, androidx.compose.ui.unit.Constraints.g(constraints));
    }
}
