/*
 * Emits one pinned-folder list per preferences snapshot.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PinnedFoldersCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Splitting "a\n\nb" yields [a, b] once empty entries are dropped; a missing key yields an
        // empty list.
        val pinned = value[SettingsStore.Keys.pinnedFolders]
            ?.split('\n')
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        collector.emit(pinned)
    }
}
