/*
 * Holds six prebuilt composable lambdas. Each one resolves a single string resource with
 * stringResource and passes it, together with the current composer, as the first argument to
 * TextKt.b. The four lambdas with a RowScope receiver are button content, and the two that take
 * only the composer and Int have no receiver. Every field is created once in the init block and
 * then reused, so callers get the same lambda instance, keyed by the number in its name, on every
 * recomposition. Each body follows one pattern: record source information, ask the composer
 * whether to run, wrap the work in trace events, or skip to the group end.
 */
package app.beltario.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import app.beltario.R

/**
 * Kotlin runs the init block the first time the object is accessed, so every field is assigned
 * before any caller can read it.
 */
internal object `ComposableSingletons$SettingsScreenKt` {
    /**
     * The three type arguments are the RowScope receiver, the composer and the $changed flags. The
     * private setter means only the init block below can assign the field.
     */
    internal lateinit var `lambda$958576577`: Function3<RowScope, Composer, Int, Unit>
        private set

    internal lateinit var `lambda$-1442056833`: Function3<RowScope, Composer, Int, Unit>
        private set

    internal lateinit var `lambda$-495873190`: Function2<Composer, Int, Unit>
        private set

    internal lateinit var `lambda$451293753`: Function2<Composer, Int, Unit>
        private set

    internal lateinit var `lambda$-1960671070`: Function3<RowScope, Composer, Int, Unit>
        private set

    internal lateinit var `lambda$654661875`: Function3<RowScope, Composer, Int, Unit>
        private set

    /**
     * None of these lambdas refers to another, so the order in which they are assigned does not
     * matter to readers.
     */
    init {
        // The key passed to composableLambdaInstance is the same number used in the field name and
        // in traceEventStart, which ties the instance, its field and its trace entry together.
        `lambda$958576577` = composableLambdaInstance(958576577, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C97@4176L34,97@4171L40:SettingsScreen.kt#ikry2q")
            // Masking $changed with 17 keeps bits 0 and 4, and only a result of exactly 16 passes
            // false as the first argument. For example, $changed = 16 gives 16 and leaves the
            // decision to shouldExecute, while $changed = 17 gives 17 and passes true. The low bit
            // alone is sent as the second argument.
            if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so they
                // are called only while a trace is being recorded.
                if (isTraceInProgress()) {
                    traceEventStart(958576577, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$958576577.<anonymous> (SettingsScreen.kt:97)")
                }
                // stringResource needs the composer, so the lookup happens inside the body rather
                // than when the lambda is created. Apart from the string and the composer, the
                // arguments are zero, null or false, with 262142 as the last one.
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.reshuffle, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When shouldExecute returns false, the body does not run and skipToGroupEnd moves
                // the composer past this group, keeping what it emitted earlier.
                `$composer`.skipToGroupEnd()
            }
        }
        // Follows the same pattern as the lambda above but resolves R.string.cancel.
        `lambda$-1442056833` = composableLambdaInstance(-1442056833, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C99@4317L31,99@4312L37:SettingsScreen.kt#ikry2q")
            if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1442056833, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-1442056833.<anonymous> (SettingsScreen.kt:99)")
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.cancel, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
        // Without a RowScope receiver, the lambda's only inputs are the composer and the $changed
        // flags.
        `lambda$-495873190` = composableLambdaInstance(-495873190, false) { `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C91@3880L40,91@3875L46:SettingsScreen.kt#ikry2q")
            // Here the mask is 3, which keeps bits 0 and 1, and 2 is the one result that leaves
            // the decision to shouldExecute. For example, $changed = 2 gives 2, while $changed = 3
            // gives 3 and passes true.
            if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-495873190, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-495873190.<anonymous> (SettingsScreen.kt:91)")
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.reshuffle_title, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
        // Has the same two-argument shape as the lambda above but resolves
        // R.string.reshuffle_text.
        `lambda$451293753` = composableLambdaInstance(451293753, false) { `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C92@3951L39,92@3946L45:SettingsScreen.kt#ikry2q")
            if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(451293753, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$451293753.<anonymous> (SettingsScreen.kt:92)")
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.reshuffle_text, `$composer`, 0), null, 0L, null, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0,
                    0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }

        // Follows the same RowScope pattern as the first lambda but resolves R.string.close.
        `lambda$-1960671070` = composableLambdaInstance(-1960671070, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C109@4784L30,109@4779L36:SettingsScreen.kt#ikry2q")
            if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1960671070, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-1960671070.<anonymous> (SettingsScreen.kt:109)")
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.close, `$composer`, 0), null, 0L, null, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0,
                    null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
        // The receiver is named for OutlinedButton instead of TextButton, but the type, mask and
        // body match the other RowScope lambdas.
        `lambda$654661875` = composableLambdaInstance(654661875, false) { `$this$OutlinedButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C149@6902L42,149@6897L48:SettingsScreen.kt#ikry2q")
            if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(654661875, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$654661875.<anonymous> (SettingsScreen.kt:149)")
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.setting_reshuffle, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in every lambda here, skipping also skips both trace calls, because they sit
                // inside the executing branch.
                `$composer`.skipToGroupEnd()
            }
        }
    }
}
