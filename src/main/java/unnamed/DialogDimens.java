/*
 * Holds a default index of 0, set once in the static initializer.
 */
package unnamed;

public final class DialogDimens {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        androidx.compose.ui.unit.Dp.b(56.0f);
        androidx.compose.ui.unit.Dp.b(280.0f);
        androidx.compose.ui.unit.Dp.b(1.0f);
        androidx.compose.ui.unit.Dp.b(2.0f);
    }
}
