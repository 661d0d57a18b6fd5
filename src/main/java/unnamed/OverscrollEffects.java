/*
 * Lazily creates and caches Android EdgeEffect instances for the top, bottom, left and right
 * edges. Each effect is tinted with the stored color and, subject to a check against IntSize.b,
 * sized from the packed size field at creation time. The static helpers test an effect for being
 * unfinished or for having a nonzero distance, and both return false for null. A getter returns
 * its cached effect as-is, so a later change to size is not applied to it here.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class OverscrollEffects {
    public final Context context;
    public final int color;
    /**
     * Holds two ints packed into the high and low 32 bits. It starts at IntSize.b, the same value
     * createEdgeEffect checks against before calling setSize.
     */
    public long size;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect topNegationEffect;
    public EdgeEffect bottomNegationEffect;
    public EdgeEffect leftNegationEffect;
    public EdgeEffect rightNegationEffect;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        int sizeFlag = androidx.compose.ui.unit.IntSize.c;
        this.size = androidx.compose.ui.unit.IntSize.b;
    }

    public static boolean isAnimating(EdgeEffect edgeEffect) {
        boolean animating;
        if (edgeEffect == null) {
            return false;
        }
        if (!edgeEffect.isFinished()) {
            animating = true;
        } else {
            animating = false;
        }
        return animating;
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        boolean atRest = false;
        if (edgeEffect == null) {
            return false;
        }
        float distance = 0.0f;
        try {
            // Any getDistance failure is swallowed and leaves distance at 0, so the result is
            // false.
            distance = edgeEffect.getDistance();
        } catch (Throwable unused) {
        }
        if (distance == 0.0f) {
            atRest = true;
        }
        return !atRest;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edgeEffect;
        Context context = this.context;
        // If the two-argument constructor with null attributes throws anything, the
        // single-argument constructor is used instead.
        try {
            edgeEffect = new EdgeEffect(context, null);
        } catch (Throwable unused) {
            edgeEffect = new EdgeEffect(context);
        }
        edgeEffect.setColor(this.color);
        long packedSize = this.size;
        long unspecified = androidx.compose.ui.unit.IntSize.b;
        if (!androidx.compose.ui.unit.IntSize.b(packedSize, unspecified)) {
            Orientation vertical = Orientation.Vertical;
            // Vertical effects get (high, low) and others get the halves swapped. High 1080 and
            // low 2400 give setSize(1080, 2400) vertically and setSize(2400, 1080) horizontally.
            if (orientation != vertical) {
                edgeEffect.setSize((int) (packedSize & 4294967295L), (int) (packedSize >> 32));
            } else {
                edgeEffect.setSize((int) (packedSize >> 32), (int) (packedSize & 4294967295L));
            }
        }
        return edgeEffect;
    }

    public final EdgeEffect getBottomEdge() {
        EdgeEffect edgeEffect = this.bottomEffect;
        if (edgeEffect == null) {
            // Top and bottom use Vertical while left and right use Horizontal, which decides the
            // setSize argument order.
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.bottomEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getLeftEdge() {
        EdgeEffect edgeEffect = this.leftEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.leftEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightEdge() {
        EdgeEffect edgeEffect = this.rightEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.rightEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getTopEdge() {
        EdgeEffect edgeEffect = this.topEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.topEffect = edgeEffect;
        }
        return edgeEffect;
    }
}
