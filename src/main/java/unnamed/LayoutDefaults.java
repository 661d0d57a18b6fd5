/*
 * Exposes ALIGN_NORMAL as the shared default text alignment, assigned once during static class
 * initialization.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class LayoutDefaults {
   public static final Layout.Alignment DEFAULT_ALIGNMENT;

    static
    {
        DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }

}
