package app.beltario.random;

import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.t0;
import androidx.compose.runtime.g;
import androidx.compose.runtime.h;
import androidx.compose.runtime.internal.b;

import app.beltario.R;

import kotlin.a0;
import kotlin.jvm.functions.d;

// Cached composable lambdas used by FolderSelector.
public final class ComposableSingletons$FolderSelectorKt {
    public static final ComposableSingletons$FolderSelectorKt INSTANCE = new ComposableSingletons$FolderSelectorKt();
    /**
     * Each lambda is wrapped once under a fixed key, so every composition reuses the same instance
     * and Compose can skip it when nothing changed.
     */
    private static d<j0, g, Integer, a0> lambda$2037050874 = (d) b.b(2037050874, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$FolderSelectorKt::lambda_2037050874$lambda$0);
    private static d<j0, g, Integer, a0> _lambda$_1858657295 = (d) b.b(-1858657295, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$FolderSelectorKt::lambda__1858657295$lambda$0);
    private static d<j0, g, Integer, a0> _lambda$_2108751443 = (d) b.b(-2108751443, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$FolderSelectorKt::lambda__2108751443$lambda$0);
    private static d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0> _lambda$_598819041 = (d) b.b(-598819041,
            false,
            (d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0>) ComposableSingletons$FolderSelectorKt::lambda__598819041$lambda$0);

    /**
     * Label for the select-all text button; the receiver is the button's row scope and is not
     * used.
     */
    static final a0 lambda_2037050874$lambda$0(j0 $this$TextButton, g composer, int changed) {
        h.d(composer, "C46@1754L35,46@1749L41:FolderSelector.kt#p5xl3y");
        // With bit 0x10 set and bit 0x01 clear in the change mask, nothing has changed, so the
        // body is skipped and the previous output is kept.
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            // Tracing runs only while a composition tracer is attached; the key passed in matches
            // this lambda's key.
            if (h.c()) {
                h.h(2037050874, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$2037050874.<anonymous> (FolderSelector.kt:46)");
            }
            // Shows the string resource with all other Text parameters at their defaults; 262142
            // is the default mask for those parameters.
            t0.b(androidx.compose.ui.res.b.a(R.string.select_all, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (h.c()) {
                h.g();
            }
        } else {
            // Skipping here keeps the text from the last composition in place.
            composer.f();
        }
        return a0.a;
    }

    /**
     * Label for the select-none text button; it follows the same skip rule as the select-all
     * label.
     */
    static final a0 lambda__1858657295$lambda$0(j0 $this$TextButton, g composer, int changed) {
        h.d(composer, "C47@1847L36,47@1842L42:FolderSelector.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-1858657295, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-1858657295.<anonymous> (FolderSelector.kt:47)");
            }
            t0.b(androidx.compose.ui.res.b.a(R.string.select_none, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    /**
     * Label for the confirm button, which shows the OK string.
     */
    static final a0 lambda__2108751443$lambda$0(j0 $this$Button, g composer, int changed) {
        h.d(composer, "C48@1931L27,48@1926L33:FolderSelector.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-2108751443, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-2108751443.<anonymous> (FolderSelector.kt:48)");
            }
            t0.b(androidx.compose.ui.res.b.a(R.string.ok, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    /**
     * Header item for the lazy grid, showing the pinned-folders section title.
     */
    static final a0 lambda__598819041$lambda$0(androidx.compose.foundation.lazy.grid.d $this$item, g composer, int changed) {
        h.d(composer, "C54@2335L39,54@2322L53:FolderSelector.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-598819041, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-598819041.<anonymous> (FolderSelector.kt:54)");
            }
            // The final 2 marks the second parameter as defaulted, so the false passed here is not
            // used.
            SectionTitleKt.SectionTitle(androidx.compose.ui.res.b.a(R.string.pinned_folders, composer, 0), false, composer, 0, 2);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    public final d<j0, g, Integer, a0> getLambda$_1858657295$app() {
        return _lambda$_1858657295;
    }

    public final d<j0, g, Integer, a0> getLambda$_2108751443$app() {
        return _lambda$_2108751443;
    }

    public final d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0> getLambda$_598819041$app() {
        return _lambda$_598819041;
    }

    public final d<j0, g, Integer, a0> getLambda$2037050874$app() {
        return lambda$2037050874;
    }
}
