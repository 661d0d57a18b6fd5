package app.beltario.media

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.beltario.R

/**
 * Fixed field labels, each held as one shared lambda so it is not rebuilt on every recomposition.
 */
internal object ActionsBarComposableSingletons {
    /**
     * Label for the name field.
     */
    internal val `lambda$2010079278`: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_name))
        }

    internal val `lambda$345325989`: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_date))
        }

    internal val `lambda$1352248678`: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_size))
        }

    /**
     * Label for the dimensions field.
     */
    internal val `lambda$-1935795929`: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_dimensions))
        }

    internal val `lambda$-928873240`: @Composable () -> Unit =
        {
            Text(stringResource(R.string.info_folder))
        }
}
