package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot to one Boolean via AllFilesAskedCollector, emitting once per
 * upstream emission.
 */
class AllFilesAskedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Every collect call starts its own upstream collection, with a new AllFilesAskedCollector
     * wrapping this call's downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AllFilesAskedCollector(collector))
    }
}
