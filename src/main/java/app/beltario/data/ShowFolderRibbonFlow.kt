/*
 * Turns a Preferences flow into a Boolean flow: every collect wraps the caller's collector in
 * ShowFolderRibbonCollector and collects upstream again.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowFolderRibbonFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowFolderRibbonCollector(collector))
    }
}
