package app.beltario.settings

import androidx.compose.foundation.layout.j0 as RowScope
import androidx.compose.material3.t0
import androidx.compose.runtime.g as Composer
import androidx.compose.runtime.h
import androidx.compose.runtime.internal.b

import app.beltario.R

/**
 * All six lambdas are assigned in the init block below, so every lateinit field is set before any
 * other code can read the object. The private setter keeps each one from being reassigned
 * elsewhere.
 */
internal object `ComposableSingletons$SettingsScreenKt` {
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

    init {
        // Each lambda is created once with its own fixed key, here the same number as in its field
        // name. Keep the key and the field name matching when editing.
        `lambda$958576577` = b.b(958576577, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C97@4176L34,97@4171L40:SettingsScreen.kt#ikry2q")
            // The body is skipped only when bits 1 and 16 of $changed hold exactly 16. For
            // example, $changed = 16 gives 16 and 17 = 16, so the test is false and the else
            // branch runs. $changed = 17 gives 17, so the text is emitted.
            if (`$composer`.i(`$changed` and 17 != 16, `$changed` and 1)) {
                if (h.c()) {
                    // This call and the matching one after the text always run as a pair under the
                    // same check. Remove or keep both together.
                    h.h(958576577, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$958576577.<anonymous> (SettingsScreen.kt:97)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.reshuffle, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                // This branch runs only when the body above is not emitted.
                `$composer`.f()
            }
        }
        `lambda$-1442056833` = b.b(-1442056833, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C99@4317L31,99@4312L37:SettingsScreen.kt#ikry2q")
            // This uses the same mask as the "reshuffle" button label. A value of 16 in bits 1 and
            // 16 skips the "cancel" label.
            if (`$composer`.i(`$changed` and 17 != 16, `$changed` and 1)) {
                if (h.c()) {
                    h.h(-1442056833, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-1442056833.<anonymous> (SettingsScreen.kt:99)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.cancel, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                `$composer`.f()
            }
        }
        `lambda$-495873190` = b.b(-495873190, false) { `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C91@3880L40,91@3875L46:SettingsScreen.kt#ikry2q")
            // This lambda has no RowScope receiver, so its mask is 3 rather than 17. For example,
            // $changed = 2 gives 2 and 3 = 2, so the body is skipped.
            if (`$composer`.i(`$changed` and 3 != 2, `$changed` and 1)) {
                if (h.c()) {
                    h.h(-495873190, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-495873190.<anonymous> (SettingsScreen.kt:91)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.reshuffle_title, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                `$composer`.f()
            }
        }
        `lambda$451293753` = b.b(451293753, false) { `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C92@3951L39,92@3946L45:SettingsScreen.kt#ikry2q")
            // This uses the same two-bit mask as the title lambda, because this is also a plain
            // content slot with no receiver.
            if (`$composer`.i(`$changed` and 3 != 2, `$changed` and 1)) {
                if (h.c()) {
                    h.h(451293753, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$451293753.<anonymous> (SettingsScreen.kt:92)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.reshuffle_text, `$composer`, 0), null, 0L, null, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0,
                    0, null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                `$composer`.f()
            }
        }

        `lambda$-1960671070` = b.b(-1960671070, false) { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C109@4784L30,109@4779L36:SettingsScreen.kt#ikry2q")
            // This is the RowScope variant, so it uses mask 17 as the other button labels do.
            if (`$composer`.i(`$changed` and 17 != 16, `$changed` and 1)) {
                if (h.c()) {
                    h.h(-1960671070, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$-1960671070.<anonymous> (SettingsScreen.kt:109)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.close, `$composer`, 0), null, 0L, null, 0L,
                    null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0,
                    null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                `$composer`.f()
            }
        }
        // This is the label of an OutlinedButton rather than a TextButton. The skip rule is the
        // same: bits 1 and 16 of $changed equal to 16.
        `lambda$654661875` = b.b(654661875, false) { `$this$OutlinedButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
            h.d(`$composer`, "C149@6902L42,149@6897L48:SettingsScreen.kt#ikry2q")
            if (`$composer`.i(`$changed` and 17 != 16, `$changed` and 1)) {
                if (h.c()) {
                    h.h(654661875, `$changed`, -1, "app.beltario.settings.ComposableSingletons\$SettingsScreenKt.lambda\$654661875.<anonymous> (SettingsScreen.kt:149)")
                }
                t0.b(
                    androidx.compose.ui.res.b.a(R.string.setting_reshuffle, `$composer`, 0), null, 0L, null,
                    0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (h.c()) {
                    h.g()
                }
            } else {
                `$composer`.f()
            }
        }
    }
}
