/*
 * Turns a preferences stream into column counts: each collect wraps the downstream collector, so
 * every upstream snapshot emits one count.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GridColumnsFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(GridColumnsCollector(collector, key))
    }
}
