package app.beltario.random;

import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.t0;
import androidx.compose.runtime.g;
import androidx.compose.runtime.h;
import androidx.compose.runtime.internal.b;

import app.beltario.R;

import kotlin.a0;
import kotlin.jvm.functions.c;
import kotlin.jvm.functions.d;

// Cached composable lambdas used by FolderSheet.
public final class ComposableSingletons$FolderSheetKt {
    public static final ComposableSingletons$FolderSheetKt INSTANCE = new ComposableSingletons$FolderSheetKt();
    /**
     * Each lambda is wrapped once under a fixed key and the same instance is reused across
     * compositions.
     */
    private static c<g, Integer, a0> _lambda$_1177823675 = (c) b.b(-1177823675, false,
            (c<g, Integer, a0>) ComposableSingletons$FolderSheetKt::lambda__1177823675$lambda$0);
    private static d<j0, g, Integer, a0> _lambda$_1868659557 = (d) b.b(-1868659557, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$FolderSheetKt::lambda__1868659557$lambda$0);
    private static d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0> _lambda$_1108693006 = (d) b.b(-1108693006,
            false,
            (d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0>) ComposableSingletons$FolderSheetKt::lambda__1108693006$lambda$0);

    /**
     * Label content for the folder-name field. It has no receiver, so the skip check tests the
     * mask bits 3 rather than 0x11.
     */
    static final a0 lambda__1177823675$lambda$0(g composer, int changed) {
        h.d(composer, "C80@3455L36,80@3450L42:FolderSheet.kt#p5xl3y");
        // Skips the body when the mask reports no change (0x2 set, 0x1 clear).
        if (composer.i((changed & 3) != 2, 1 & changed)) {
            if (h.c()) {
                h.h(-1177823675, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1177823675.<anonymous> (FolderSheet.kt:80)");
            }
            t0.b(androidx.compose.ui.res.b.a(R.string.folder_name, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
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
     * Label for the create button.
     */
    static final a0 lambda__1868659557$lambda$0(j0 $this$Button, g composer, int changed) {
        h.d(composer, "C86@3886L31,86@3881L37:FolderSheet.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-1868659557, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1868659557.<anonymous> (FolderSheet.kt:86)");
            }
            t0.b(androidx.compose.ui.res.b.a(R.string.create, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    /**
     * Header item for the lazy grid, showing the same pinned-folders title as the folder selector.
     */
    static final a0 lambda__1108693006$lambda$0(androidx.compose.foundation.lazy.grid.d $this$item, g composer, int changed) {
        h.d(composer, "C92@4208L39,92@4195L53:FolderSheet.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-1108693006, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1108693006.<anonymous> (FolderSheet.kt:92)");
            }
            SectionTitleKt.SectionTitle(androidx.compose.ui.res.b.a(R.string.pinned_folders, composer, 0), false, composer, 0, 2);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    public final d<androidx.compose.foundation.lazy.grid.d, g, Integer, a0> getLambda$_1108693006$app() {
        return _lambda$_1108693006;
    }

    public final c<g, Integer, a0> getLambda$_1177823675$app() {
        return _lambda$_1177823675;
    }

    public final d<j0, g, Integer, a0> getLambda$_1868659557$app() {
        return _lambda$_1868659557;
    }
}
