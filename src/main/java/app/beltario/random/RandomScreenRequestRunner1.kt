/*
 * Suspending handler that passes the intent, null included, to MediaRequestLauncher.run and
 * returns its Boolean result unchanged.
 */
package app.beltario.random

import android.app.PendingIntent

import app.beltario.data.MediaRequestLauncher

// Runs a media request through the launcher.
internal class RandomScreenRequestRunner1(
    private val launcher: MediaRequestLauncher,
) : suspend (PendingIntent?) -> Boolean {
    override suspend fun invoke(intent: PendingIntent?): Boolean {
        return launcher.run(intent)
    }

}
