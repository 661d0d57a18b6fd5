/*
 * Shows a label over wrapping filter chips, marking the chip whose option equals value and
 * reporting taps through onChange.
 */
package app.beltario.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun <T> Choices(
    label: String,
    options: List<Pair<String, T>>,
    value: T,
    onChange: (T) -> Unit,
) {
    Column {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Selection compares with ==, so every option equal to value shows as selected; a tap
            // only calls onChange, and the mark moves when the caller passes a new value.
            options.forEach { (name, option) ->
                FilterChip(option == value, { onChange(option) }, { Text(name) })
            }
        }
    }
}
