/*
 * Decodes each preferences snapshot into a ThemeMode by enum name, emitting SYSTEM when unset; an
 * unrecognised stored name makes valueOf throw.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeModeCollector(
    private val downstream: FlowCollector<ThemeMode>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[SettingsStore.Keys.theme]?.let { ThemeMode.valueOf(it) } ?: ThemeMode.SYSTEM,
        )
    }
}
