/*
 * Implements fourteen Compose lambda bodies in one class: each shared instance carries a kind
 * byte, and invoke switches on it. Kinds 0 to 11 take a RowScope receiver, a Composer and change
 * flags. They decide through shouldExecute whether to run and then only open and close a trace
 * section, emitting no content. Kind 12 takes SnackbarData, fills in missing change bits and calls
 * k0.d with the composer. Kind 13, NO_LAMBDA, has no case and returns null; every other branch
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class SingletonLambda implements kotlin.jvm.functions.Function3 {
    /**
     * The twelve app bar instances are declared out of numeric order, but the static block gives
     * APP_BAR_LAMBDA_n kind n.
     */
    public static final SingletonLambda APP_BAR_LAMBDA_0;
    public static final SingletonLambda APP_BAR_LAMBDA_1;
    public static final SingletonLambda APP_BAR_LAMBDA_10;
    public static final SingletonLambda APP_BAR_LAMBDA_11;
    public static final SingletonLambda APP_BAR_LAMBDA_2;
    public static final SingletonLambda APP_BAR_LAMBDA_3;
    public static final SingletonLambda APP_BAR_LAMBDA_4;
    public static final SingletonLambda APP_BAR_LAMBDA_5;
    public static final SingletonLambda APP_BAR_LAMBDA_6;
    public static final SingletonLambda APP_BAR_LAMBDA_7;
    public static final SingletonLambda APP_BAR_LAMBDA_8;
    public static final SingletonLambda APP_BAR_LAMBDA_9;
    /**
     * Kind 13 matches no case in invoke, so invoking this instance returns null rather than
     * Unit.INSTANCE.
     */
    public static final SingletonLambda NO_LAMBDA;
    public static final SingletonLambda SNACKBAR_HOST_LAMBDA;
    /**
     * Selects the branch in invoke. The static block uses 0 to 13, and any other kind passed to
     * the public constructor also falls to default.
     */
    public final byte kind;

    static {
        // These assignments run once when the class loads; an instance holds nothing but its kind,
        // so all callers can share it.
        APP_BAR_LAMBDA_0 = new SingletonLambda((byte) 0);
        APP_BAR_LAMBDA_1 = new SingletonLambda((byte) 1);
        APP_BAR_LAMBDA_2 = new SingletonLambda((byte) 2);
        APP_BAR_LAMBDA_3 = new SingletonLambda((byte) 3);
        APP_BAR_LAMBDA_4 = new SingletonLambda((byte) 4);
        APP_BAR_LAMBDA_5 = new SingletonLambda((byte) 5);
        APP_BAR_LAMBDA_6 = new SingletonLambda((byte) 6);
        APP_BAR_LAMBDA_7 = new SingletonLambda((byte) 7);
        APP_BAR_LAMBDA_8 = new SingletonLambda((byte) 8);
        APP_BAR_LAMBDA_9 = new SingletonLambda((byte) 9);
        APP_BAR_LAMBDA_10 = new SingletonLambda((byte) 10);
        APP_BAR_LAMBDA_11 = new SingletonLambda((byte) 11);
        SNACKBAR_HOST_LAMBDA = new SingletonLambda((byte) 12);
        NO_LAMBDA = new SingletonLambda((byte) 13);
    }

    /**
     * Any byte is accepted here; only 0 to 12 reach a case with a body.
     */
    public SingletonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        switch (kind) {
            // Case 0 is APP_BAR_LAMBDA_0; the branches for kinds 0 to 11 differ only in the trace
            // key and label passed to traceEventStart.
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // flagsValue is a boxed Number; intValue gives the change bits tested below.
                int changed = ((Number) flagsValue).intValue();
                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // example, changed 16 gives false, while 0, 1 or 17 give true. When shouldExecute
                // returns false, skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Trace start and end sit under the same isTraceInProgress() check, so each start is paired
                    // with its end.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // The key passed first is the same number that appears in the label
                        // string, and changed is passed unmodified as the second argument.
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1270442071, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1270442071.<anonymous> (AppBar.kt:219)");
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, neither trace call runs, since both sit inside the
                    // executing branch.
                    composer.skipToGroupEnd();
                }

                // Returned after both running and skipping, so this branch yields Unit.INSTANCE
                // either way.
                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_1. With changed 3, changed & 0x11 is 1, not 16, so shouldExecute gets
            // true and the trace pair runs when tracing is on.
            case 1: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                // The second argument is the lowest bit alone: changed 17 passes 1, and changed 16
                // passes 0.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1276513184, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1276513184.<anonymous> (AppBar.kt:511)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_2. With changed 16, changed & 0x11 is 16, so shouldExecute gets false
            // and 0, and if it returns false control goes to skipToGroupEnd.
            case 2: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1401945836, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1401945836.<anonymous> (AppBar.kt:376)");
                    }

                    // Nothing sits between the trace calls, so an executing pass makes only these
                    // tracing checks.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_3, with the same shape as case 0 and its own trace key.
            case 3: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1707954976, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1707954976.<anonymous> (AppBar.kt:446)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Moves the composer past the current group instead of running the body.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_4. The RowScope cast fixes the receiver type this branch accepts.
            case 4: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // With changed 1 the low bit is set, so the first argument is true whatever bit 4
                // holds, and shouldExecute also gets 1.
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1846660506, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1846660506.<anonymous> (AppBar.kt:845)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_5. Bits above bit 4 do not change the test: changed 48 masks to 16
            // and gives false, the same as 16.
            case 5: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-470693625, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-470693625.<anonymous> (AppBar.kt:955)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_6. With changed 2, changed & 0x11 is 0, so the first argument is
            // true.
            case 6: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-541682128, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-541682128.<anonymous> (AppBar.kt:286)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_7. With changed 0, the mask gives 0, so the first argument is true
            // and the second is 0.
            case 7: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-643931612, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-643931612.<anonymous> (AppBar.kt:343)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_8. With changed 18, changed & 0x11 is 16, so the first argument is
            // false, as for 16.
            case 8: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1113419554, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1113419554.<anonymous> (AppBar.kt:600)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_9, with the same check and trace pair as the other app bar kinds.
            case 9: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1702484764, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1702484764.<anonymous> (AppBar.kt:691)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_10. With changed 33, changed & 0x11 is 1, so the first argument is
            // true and the second is 1.
            case 10: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1921811868, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1921811868.<anonymous> (AppBar.kt:756)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // APP_BAR_LAMBDA_11, the last app bar kind; kind 12 follows with a different receiver
            // and a different check.
            case 11: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                int changed = ((Number) flagsValue).intValue();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(917296843, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$917296843.<anonymous> (AppBar.kt:163)");
                    }

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // SNACKBAR_HOST_LAMBDA. Unlike the app bar cases, this one reads bits 1 and 2 for the
            // receiver before deciding, and passes the receiver on to k0.d.
            case 12: {
                androidx.compose.material3.SnackbarData snackbarData = (androidx.compose.material3.SnackbarData) receiver;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // changed is a local copy, so adding bits below does not touch the caller's flags
                // value.
                int changed = ((Number) flagsValue).intValue();
                // If bits 1 and 2 are both zero, the caller gave no change information for
                // snackbarData, so it is worked out here. A true composer.changed sets 4, otherwise 2 is
                // set. For example, changed 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(snackbarData) ? 4 : 2;
                }

                // After the step above, the first argument is false only when bits 4 and 1 are set
                // and bit 0 is clear: 18 gives false, while 2, 19 and 20 give true.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // changed here already holds any bits added above, so the trace records
                        // the derived flags.
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1548712596, changed, -1, "androidx.compose.material3.ComposableSingletons$SnackbarHostKt.lambda$-1548712596.<anonymous> (SnackbarHost.kt:219)");
                    }

                    // changed & 0xe keeps bits 1 to 3 and drops bits 0 and 4, so the receiver's
                    // change bits pass on; for example, changed 22 gives 6.
                    androidx.compose.material3.k0.d(snackbarData, null, false, null, 0L, 0L, 0L, 0L, 0L, composer, changed & 0xe, 510);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // Closes the section opened before k0.d, under the same tracing check.
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when shouldExecute returns false; k0.d is not called on this path.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // Kind 13 and any other byte end here and yield null instead of Unit.INSTANCE.
            default:
                return null;
        }
    }
}
