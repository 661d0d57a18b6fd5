/*
 * Defines ZERO as 0, set in the static initializer.
 */
package unnamed;

public abstract class UnspecifiedConstraints
{

    public static final int ZERO;

    static 
    {
        ZERO = 0;
        androidx.compose.ui.unit.ConstraintsKt.b( 0, 0, 0, 0, 5, null );
    }
}
