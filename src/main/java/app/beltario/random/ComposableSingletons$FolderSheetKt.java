/*
 * Holds three static composable lambdas for the folder sheet. One has no receiver and passes the
 * folder_name string to TextKt.b, one in a RowScope passes the create string to TextKt.b, and one
 * in a lazy grid item emits a SectionTitle for pinned_folders. Each field wraps a static method
 * with composableLambdaInstance once, when the class loads, and its getter returns that same
 * object every time. Each body records source information, decides from the changed flags whether
 * to run or skip, wraps its emission in optional trace events, and returns Unit.
 */
package app.beltario.random;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.beltario.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by FolderSheet.
public final class ComposableSingletons$FolderSheetKt {
    public static final ComposableSingletons$FolderSheetKt INSTANCE = new ComposableSingletons$FolderSheetKt();
    /**
     * A Function2 with no receiver scope, so its body tests changed against mask 3 rather than
     * 0x11.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1177823675 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1177823675, false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$FolderSheetKt::lambda__1177823675$lambda$0);
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1868659557 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1868659557, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$FolderSheetKt::lambda__1868659557$lambda$0);
    private static Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit> _lambda$_1108693006 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1108693006,
            false,
            (Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit>) ComposableSingletons$FolderSheetKt::lambda__1108693006$lambda$0);

    /**
     * Passes the folder_name string to TextKt.b.
     */
    static final Unit lambda__1177823675$lambda$0(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C80@3455L36,80@3450L42:FolderSheet.kt#p5xl3y");
        // With no receiver, only bits 0 and 1 matter. Changed = 2 gives 2 & 3 = 2, so the first
        // argument is false and the composer may skip. Changed = 3 gives 3, which sets bit 0 and
        // forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1177823675, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1177823675.<anonymous> (FolderSheet.kt:80)");
            }
            // stringResource is read each time the body runs, so the text follows the current
            // configuration.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.folder_name, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the other RowScope lambdas, with the create string.
     */
    static final Unit lambda__1868659557$lambda$0(RowScope $this$Button, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C86@3886L31,86@3881L37:FolderSheet.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1868659557, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1868659557.<anonymous> (FolderSheet.kt:86)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.create, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a SectionTitle with the pinned_folders string; the grid item receiver is unused.
     */
    static final Unit lambda__1108693006$lambda$0(androidx.compose.foundation.lazy.grid.LazyGridItemScope $this$item, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C92@4208L39,92@4195L53:FolderSheet.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1108693006, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSheetKt.lambda$-1108693006.<anonymous> (FolderSheet.kt:92)");
            }
            SectionTitleKt.SectionTitle(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pinned_folders, composer, 0), false, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the static fields unchanged, so every call yields the same instance across
     * recompositions.
     */
    public final Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit> getLambda$_1108693006$app() {
        return _lambda$_1108693006;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1177823675$app() {
        return _lambda$_1177823675;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1868659557$app() {
        return _lambda$_1868659557;
    }
}
