package app.beltario.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.beltario.R

/** Material 3 light or dark colours, with the brand orange as primary. */
@Composable
fun BeltaRioTheme(isDark: Boolean, content: @Composable () -> Unit) {
    // Only primary is overridden, so every other colour keeps the Material 3 default for the mode.
    val brand = colorResource(R.color.brand_orange)
    MaterialTheme(
        colorScheme = if (isDark) darkColorScheme(primary = brand) else lightColorScheme(primary = brand),
        content = content,
    )
}

/** Easings for what comes in and what goes out. */
object Motion {
    /**
     * Entering content starts fast and slows to rest. Leaving content starts slow and speeds up as
     * it goes.
     */
    val enter: Easing = LinearOutSlowInEasing
    val exit: Easing = FastOutLinearInEasing
}
