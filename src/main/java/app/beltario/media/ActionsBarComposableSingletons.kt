/*
 * Holds five composable lambdas, each drawing a Text with one string resource (name, date, size,
 * dimensions, folder), so callers can pass a ready-made label wherever a composable slot is
 * expected.
 */
package app.beltario.media

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.beltario.R

/**
 * Since these are vals of an object, each lambda is created once and the same instance is handed
 * out on every use.
 */
internal object ActionsBarComposableSingletons {
    internal val nameLabel: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_name))
        }

    internal val dateLabel: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_date))
        }

    internal val sizeLabel: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_size))
        }

    internal val dimensionsLabel: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_dimensions))
        }

    internal val folderLabel: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_folder))
        }
}
