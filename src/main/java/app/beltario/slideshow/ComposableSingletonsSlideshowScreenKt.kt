/*
 * Holds one prebuilt composable lambda with a RowScope receiver. It resolves R.string.slide_start
 * through stringResource and passes the result, with the composer, to TextKt.b. The lambda is
 * built once when the object is first accessed and reused after that, because the val is
 * initialized where it is declared.
 */
package app.beltario.slideshow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import app.beltario.R

internal object `ComposableSingletons$SlideshowScreenKt` {
    internal val `lambda$-1149010447`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1149010447, false) { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            sourceInformation(`$composer`, "C180@7850L36,180@7845L42:SlideshowScreen.kt#p10df7")
            // Masking with 17 keeps bits 0 and 4. Only a result of exactly 16 lets shouldExecute
            // decide whether to skip, and any other result passes true, so the body runs.
            if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1149010447, `$changed`, -1,
                        "app.beltario.slideshow.ComposableSingletons\$SlideshowScreenKt.lambda\$-1149010447.<anonymous> (SlideshowScreen.kt:180)"
                    )
                }
                TextKt.b(
                    androidx.compose.ui.res.stringResource(R.string.slide_start, `$composer`, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, `$composer`, 0, 0, 262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the body is skipped, the composer jumps past this group and keeps its
                // earlier output.
                `$composer`.skipToGroupEnd()
            }
        }
}
