/*
 * Turns a preferences stream into theme modes; each collect wraps the downstream collector, so
 * every upstream snapshot emits one mode.
 */
package app.beltario.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

internal class ThemeModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect(ThemeModeCollector(collector))
    }
}
