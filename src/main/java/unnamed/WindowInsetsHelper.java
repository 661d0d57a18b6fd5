/*
 * Builds a WindowInsetsCompat from a view's root window insets and returns null when the view
 * gives none. Before returning, it passes the compat object and the view's root view to the
 * compat's a through y, d, p and q, in that order.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static androidx.core.view.WindowInsetsCompat computeRootInsets(View view) {
        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return null;
        }
        androidx.core.view.WindowInsetsCompat windowInsetsCompat = androidx.core.view.WindowInsetsCompat.c(null, windowInsets);
        androidx.core.view.g impl = windowInsetsCompat.a;
        impl.y(windowInsetsCompat);
        View rootView = view.getRootView();
        impl.d(rootView);
        impl.p(rootView);
        impl.q();
        return windowInsetsCompat;
    }
}
