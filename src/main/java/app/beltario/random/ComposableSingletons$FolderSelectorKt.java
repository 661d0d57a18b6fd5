/*
 * Holds four static composable lambdas for the folder selector. Three take a RowScope receiver and
 * pass one string resource (select_all, select_none or ok) to TextKt.b, and one takes a lazy grid
 * item receiver and emits a SectionTitle for pinned_folders. Each field is built once, when the
 * class loads, by wrapping a static method with composableLambdaInstance, and its getter returns
 * that same object on every call. Every body follows the same order: record source information,
 * decide from the changed flags whether to run or skip, wrap the emission in optional trace
 * events, then return Unit.
 */
package app.beltario.random;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.beltario.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by FolderSelector.
public final class ComposableSingletons$FolderSelectorKt {
    public static final ComposableSingletons$FolderSelectorKt INSTANCE = new ComposableSingletons$FolderSelectorKt();
    /**
     * The key argument repeats the number in the field name, and the body passes the same number
     * to traceEventStart. False leaves the lambda untracked; the static method it wraps captures
     * nothing and reads only its arguments.
     */
    private static Function3<RowScope, Composer, Integer, Unit> lambda$2037050874 = (Function3) ComposableLambdaKt.composableLambdaInstance(2037050874, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$FolderSelectorKt::lambda_2037050874$lambda$0);
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1858657295 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1858657295, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$FolderSelectorKt::lambda__1858657295$lambda$0);
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_2108751443 = (Function3) ComposableLambdaKt.composableLambdaInstance(-2108751443, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$FolderSelectorKt::lambda__2108751443$lambda$0);
    /**
     * Takes a LazyGridItemScope receiver instead of RowScope, so it can only be passed where lazy
     * grid item content is expected.
     */
    private static Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit> _lambda$_598819041 = (Function3) ComposableLambdaKt.composableLambdaInstance(-598819041,
            false,
            (Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit>) ComposableSingletons$FolderSelectorKt::lambda__598819041$lambda$0);

    /**
     * Body of lambda$2037050874, which passes the select_all string to TextKt.b; the RowScope
     * receiver is unused.
     */
    static final Unit lambda_2037050874$lambda$0(RowScope $this$TextButton, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C46@1754L35,46@1749L41:FolderSelector.kt#p5xl3y");
        // The body runs unless the masked flags equal 16 with bit 0 clear. For example, changed =
        // 16 gives 16 & 0x11 = 16, so the first argument is false and the composer may skip.
        // Changed = 17 gives 17, which sets bit 0 and forces execution.
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            // The trace start and trace end are each guarded by the same check, so with tracing
            // off the body makes no trace calls.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2037050874, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$2037050874.<anonymous> (FolderSelector.kt:46)");
            }
            // The string is looked up through stringResource each time the body runs, so it
            // follows the current configuration; every other argument is a constant.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.select_all, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted last time instead of emitting it again.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit, because the lambda is typed as a Function3 returning Unit.
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the select_all lambda, with the select_none string.
     */
    static final Unit lambda__1858657295$lambda$0(RowScope $this$TextButton, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C47@1847L36,47@1842L42:FolderSelector.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858657295, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-1858657295.<anonymous> (FolderSelector.kt:47)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.select_none, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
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
     * Same pattern again, with the ok string.
     */
    static final Unit lambda__2108751443$lambda$0(RowScope $this$Button, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C48@1931L27,48@1926L33:FolderSelector.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2108751443, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-2108751443.<anonymous> (FolderSelector.kt:48)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ok, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
    static final Unit lambda__598819041$lambda$0(androidx.compose.foundation.lazy.grid.LazyGridItemScope $this$item, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C54@2335L39,54@2322L53:FolderSelector.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-598819041, changed, -1,
                        "app.beltario.random.ComposableSingletons$FolderSelectorKt.lambda$-598819041.<anonymous> (FolderSelector.kt:54)");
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
     * Each getter returns the static field as it is, so repeated calls yield the identical
     * instance, and a caller that passes it on never presents a new lambda object on
     * recomposition.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1858657295$app() {
        return _lambda$_1858657295;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_2108751443$app() {
        return _lambda$_2108751443;
    }

    public final Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Integer, Unit> getLambda$_598819041$app() {
        return _lambda$_598819041;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$2037050874$app() {
        return lambda$2037050874;
    }
}
