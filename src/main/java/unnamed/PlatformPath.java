/*
 * Wraps an android.graphics.Path and offers bounds, boolean combination, reset and translation on
 * it. One lazily created RectF and one Matrix are reused across calls. combine writes its result
 * into this wrapper's own path and accepts only PlatformPath operands; any other operand is
 * reported and yields false.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PlatformPath implements PathHandle {
    public final Path path;
    public Matrix matrix;
    public float[] matrixValues;
    public RectF cachedBounds;

    public PlatformPath(Path path) {
        this.path = path;
    }

    public final BoundsRect getBounds() {
        if (this.cachedBounds == null) {
            this.cachedBounds = new RectF();
        }

        RectF bounds = (RectF) this.cachedBounds;
        this.path.computeBounds(bounds, true);

        // The cached RectF is copied into a new BoundsRect, so callers never hold the shared
        // rectangle.
        return new BoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final boolean combine(PathHandle path1, PathHandle path2, int operation) {
        // Codes map 0 to DIFFERENCE, 1 to INTERSECT, 2 to UNION and 4 to REVERSE_DIFFERENCE; every
        // other value, such as 3 or -1, maps to XOR.
        Path.Op pathOperation = operation == 0 ? Path.Op.DIFFERENCE : (operation == 1 ? Path.Op.INTERSECT : (operation == 4 ? Path.Op.REVERSE_DIFFERENCE : (operation == 2 ? Path.Op.UNION : Path.Op.XOR)));

        Path pathS;
        Path result;

        if (path1 instanceof PlatformPath) {
            pathS = ((PlatformPath) path1).path;

            if (path2 instanceof PlatformPath) {
                result = ((PlatformPath) path2).path;
                // Path.op replaces this wrapper's path with the result and returns whether the
                // operation succeeded.
                return this.path.op(pathS, result, pathOperation);
            } else {
                Diagnostics.report("Unable to obtain android.graphics.Path");
                return false;
            }

        } else {
            Diagnostics.report("Unable to obtain android.graphics.Path");
            return false;
        }
    }

    public final void reset() {
        this.path.reset();
    }

    /**
     * The long packs two float bit patterns: the high 32 bits are x and the low 32 bits are y.
     * Packing 3.0f and 4.0f this way moves the path by (3, 4).
     */
    public final void translate(long offset) {

        Matrix matrixA;
        if(this.matrix == null) {
            this.matrix = new Matrix();
        } else {
            matrixA = (Matrix) this.matrix;
            matrixA.reset();
        }

        matrixA = (Matrix) this.matrix;

        matrixA.getClass();

        float x = Float.intBitsToFloat((int)(offset >> 32));
        float y = Float.intBitsToFloat((int)(offset & 4294967295L));

        matrixA.setTranslate(x, y);

        matrixA = (Matrix) this.matrix;
        matrixA.getClass();

        // The translation is applied in place to this path, and the Matrix is kept for the next
        // call.
        this.path.transform(matrixA);
    }
}
