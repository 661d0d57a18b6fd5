/*
 * Turns a stream of preferences into a stream of the invert-gestures flag, one Boolean per
 * preferences snapshot.
 */
package app.beltario.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertGesturesFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(InvertGesturesCollector(collector))
  }
}
