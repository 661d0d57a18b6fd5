/*
 * Bridges the media scanner callback to a coroutine by resuming it with the URI reported for the
 * scanned path, possibly null.
 */
package app.beltario.data

import android.media.MediaScannerConnection
import android.net.Uri

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ScanCompletedListener(private val continuation: Continuation<Uri?>) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = continuation.resume(uri)
}
