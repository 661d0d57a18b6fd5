/*
 * Holds four static composable lambdas for the random screen. One hands each SnackbarData to
 * RandomScreenKt.SwipeableSnackbar inside a movable group keyed by that data. One passes the
 * reshuffle string to TextKt.b in a RowScope, and two emit nothing: one with a RowScope receiver
 * and one with no receiver. Each lambda is created once at class load through
 * composableLambdaInstance and exposed unchanged by a getter. Only the snackbar lambda takes a
 * varying argument, so it alone folds a changed check for that argument into its skip decision.
 */
package app.beltario.random;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.beltario.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by RandomScreen.
public final class ComposableSingletons$RandomScreenKt {
    public static final ComposableSingletons$RandomScreenKt INSTANCE = new ComposableSingletons$RandomScreenKt();
    /**
     * Its first parameter is the SnackbarData itself, so this lambda's input varies from call to
     * call and its body tracks whether that argument changed.
     */
    private static Function3<SnackbarData, Composer, Integer, Unit> lambda$216742490 = (Function3) ComposableLambdaKt.composableLambdaInstance(216742490, false,
            (Function3<SnackbarData, Composer, Integer, Unit>) ComposableSingletons$RandomScreenKt::lambda_216742490$lambda$0);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$400719349 = (Function3) ComposableLambdaKt.composableLambdaInstance(400719349, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$RandomScreenKt::lambda_400719349$lambda$0);
    private static Function2<Composer, Integer, Unit> lambda$1226573025 = (Function2) ComposableLambdaKt.composableLambdaInstance(1226573025, false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$RandomScreenKt::lambda_1226573025$lambda$0);
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_724898999 = (Function3) ComposableLambdaKt.composableLambdaInstance(-724898999, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$RandomScreenKt::lambda__724898999$lambda$0);

    static final Unit lambda_216742490$lambda$0(SnackbarData it, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it):RandomScreen.kt#p5xl3y");
        // When the caller left the two bits for it unset, the composer compares it with the
        // previous value and records 4 if it changed or 2 if it is the same. A caller that already
        // knows the answer passes those bits in, and this comparison is skipped.
        if ((changed & 6) == 0) {
            changed |= composer.changed(it) ? 4 : 2;
        }
        // Mask 0x13 covers bit 0, the bits for it and bit 4; only 18 means unchanged and not
        // forced. With changed = 16 and it unchanged, 16 | 2 = 18, so the composer may skip. If it
        // changed, 16 | 4 = 20 and 20 & 0x13 = 16, so the body runs.
        if (composer.shouldExecute((changed & 0x13) != 18, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(216742490, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$216742490.<anonymous> (RandomScreen.kt:121)");
            }
            // Keying the group by it ties the emitted content and its remembered state to this
            // SnackbarData object. A different object therefore starts a different group instead
            // of reusing the previous one's state.
            composer.startMovableGroup(2131102779, it);
            ComposerKt.sourceInformation(composer, "121@5427L21");
            // Masking with 0xe passes on only bits 1 to 3, the state recorded for it above, so
            // SwipeableSnackbar can reuse that comparison; for example, 20 & 0xe = 4.
            RandomScreenKt.SwipeableSnackbar(it, composer, changed & 0xe);
            composer.endMovableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Empty content.
    static final Unit lambda_400719349$lambda$0(RowScope $this$SwipeToDismissBox, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C:RandomScreen.kt#p5xl3y");
        // Nothing is emitted between the trace calls, so running and skipping leave the same empty
        // group.
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(400719349, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$400719349.<anonymous> (RandomScreen.kt:132)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Empty content.
    static final Unit lambda_1226573025$lambda$0(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C:RandomScreen.kt#p5xl3y");
        // A Function2 with no receiver, hence mask 3 with a skip value of 2.
        if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1226573025, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$1226573025.<anonymous> (RandomScreen.kt:286)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the reshuffle string to TextKt.b, with the same skip and trace pattern as the other
     * RowScope lambdas.
     */
    static final Unit lambda__724898999$lambda$0(RowScope $this$Button, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C315@13919L34,315@13914L40:RandomScreen.kt#p5xl3y");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-724898999, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$-724898999.<anonymous> (RandomScreen.kt:315)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.reshuffle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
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
     * Getters return the static fields as they are, so callers always receive the same lambda
     * instance.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_724898999$app() {
        return _lambda$_724898999;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1226573025$app() {
        return lambda$1226573025;
    }

    public final Function3<SnackbarData, Composer, Integer, Unit> getLambda$216742490$app() {
        return lambda$216742490;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$400719349$app() {
        return lambda$400719349;
    }
}
