/*
 * Holds composable lambdas that each show one string resource; as vals of a singleton object each
 * lambda is built once and reused, while stringResource still looks up the text on every
 * composition.
 */
package app.beltario.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.beltario.R

/**
 * Composable slot contents for AllFilesAccess: the title, the text and the button labels.
 */
object AllFilesAccessComposableSingletons {
    internal val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.all_files_title),
        )
    }

    internal val text: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.all_files_text),
        )
    }

    /**
     * The RowScope receiver lets this lambda fill slots that take row-scoped content, such as a
     * Material3 button's content.
     */
    internal val openButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.all_files_open),
        )
    }

    internal val laterButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.later),
        )
    }

    internal val openOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.all_files_open),
        )
    }
}
