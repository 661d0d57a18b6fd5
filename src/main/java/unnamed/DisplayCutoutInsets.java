/*
 * Insets implementation that adds display-cutout handling to WindowInsetsImplBase, with the
 * platform WindowInsets held in c. It can produce insets with the cutout consumed, and can wrap
 * the platform DisplayCutout when one is present. Equality needs c, g and h_2 to match, while the
 * hash uses c alone.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsImplBase {
    public DisplayCutoutInsets(androidx.core.view.WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat a() {
        // The platform returns a new WindowInsets without the cutout; c itself is left as it was.
        WindowInsets consumedInsets = ((WindowInsets)this.c).consumeDisplayCutout();
        return androidx.core.view.WindowInsetsCompat.c(null, consumedInsets);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (!(other instanceof DisplayCutoutInsets)) {
                result = false;
            } else {
                androidx.core.view.d otherInsets = (DisplayCutoutInsets)other;
                Object s1 = this.c;
                Object s2 = otherInsets.c;
                if (Objects.equals(s1, s2)) {
                    boolean compareResult =
                        Objects.equals(this.g, otherInsets.g);
                    if (compareResult && androidx.core.view.d.K(h_2, otherInsets.h_2)) {
                        return result;
                    }
                }
                result = false;
            }
        }
        return result;
    }

    @Override
    public CutoutWrapper h() {
        WindowInsets windowInsets = (WindowInsets)this.c;
        DisplayCutout cutout = windowInsets.getDisplayCutout();
        // A window with no cutout yields null instead of a wrapper, so callers must check for it.
        if (cutout == null) {
            return null;
        } else {
            return new CutoutWrapper(cutout);
        }
    }

    @Override
    public int hashCode() {
        // Equal objects have equal c, so hashing c alone keeps hashCode consistent with equals.
        return ((WindowInsets)this.c).hashCode();
    }

    public DisplayCutoutInsets(androidx.core.view.WindowInsetsCompat compat, DisplayCutoutInsets other) {
        super(compat, other);
    }
}
