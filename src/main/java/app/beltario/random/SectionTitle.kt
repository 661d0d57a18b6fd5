/*
 * Draws a heading in the titleSmall style, padded 12 dp above and 4 dp below; when hint is true, a
 * pin_hint line follows it in the same Column, using labelSmall and the onSurfaceVariant colour.
 */
package app.beltario.random

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.beltario.R

// Section heading, optionally followed by the pin hint.
@Composable
fun SectionTitle(text: String, hint: Boolean = false) {
    Column(modifier = Modifier.padding(top = 12.dp, bottom = 4.dp)) {
        Text(text = text, style = MaterialTheme.typography.titleSmall)
        if (hint) {
            Text(
                text = stringResource(R.string.pin_hint),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
