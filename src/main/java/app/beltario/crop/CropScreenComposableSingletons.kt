package app.beltario.crop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.beltario.R

/**
 * Keeps each button label as one shared lambda instance, so recomposing the crop screen reuses it
 * instead of creating a new label lambda.
 */
internal object CropScreenComposableSingletons {
    // Label of the outlined "cancel" button.
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    // Label of the "save copy" button.
    internal val saveCopyButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.save_copy))
    }
}
