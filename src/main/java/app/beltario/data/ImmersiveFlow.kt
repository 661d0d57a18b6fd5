package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the immersive setting, one value per snapshot.
 */
internal class ImmersiveFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Cold: each collector gets its own upstream collection and its own ImmersiveCollector wrapped
     * around it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ImmersiveCollector(collector))
    }
}
