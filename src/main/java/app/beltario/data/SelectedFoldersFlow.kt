/*
 * Presents the preferences flow as a flow of selected folder sets, with each snapshot adapted
 * through SelectedFoldersCollector.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFoldersFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(SelectedFoldersCollector(collector))
    }
}
