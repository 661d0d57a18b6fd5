/*
 * Suspending function object: hands the given PendingIntent, or null, to the launcher's run and
 * returns its Boolean as is.
 */
package app.beltario.random

import android.app.PendingIntent

import app.beltario.data.MediaRequestLauncher

// Runs a media request through the launcher.
internal class RandomScreenRequestRunner3(
    private val launcher: MediaRequestLauncher,
) : suspend (PendingIntent?) -> Boolean {
    override suspend fun invoke(intent: PendingIntent?): Boolean {
        return launcher.run(intent)
    }

}
