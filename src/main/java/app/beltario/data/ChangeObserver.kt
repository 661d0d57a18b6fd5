package app.beltario.data

import android.database.ContentObserver
import android.os.Handler

import kotlinx.coroutines.channels.SendChannel

/**
 * Observateur qui relaie chaque changement signalé par le ContentResolver dans un canal.
 */
internal class ChangeObserver(
    private val channel: SendChannel<Unit>,
    handler: Handler?,
) : ContentObserver(handler) {
    /**
     * trySend never suspends, so a change arriving while the channel is full or closed is dropped
     * rather than blocking the handler thread.
     */
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
