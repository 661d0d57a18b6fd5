/*
 * Holds three composable lambdas as singleton vals, so each is built once and reused; two show a
 * string resource and one calls Wordmark.
 */
package app.beltario.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beltario.R

/**
 * Composable slot contents for AppScaffold: the manage-media banner, the wordmark and the
 * settings icon.
 */
object AppScaffoldComposableSingletons {
    /**
     * Padding is 16 dp horizontally and 10 dp vertically, by the argument order of padding's
     * two-value form.
     */
    internal val manageMediaBanner: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manage_media_banner),
            modifier = Modifier.padding(16.dp, 10.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val wordmark: @Composable () -> Unit = {
        Wordmark()
    }

    /**
     * The resource string serves as the icon's accessibility description.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(imageVector = BeltaRioIcons.settings, contentDescription = stringResource(R.string.settings))
    }
}
