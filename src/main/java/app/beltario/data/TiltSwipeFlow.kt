/*
 * Turns a Preferences flow into a Boolean flow: each collect runs upstream through a new
 * TiltSwipeCollector.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TiltSwipeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TiltSwipeCollector(collector))
    }
}
