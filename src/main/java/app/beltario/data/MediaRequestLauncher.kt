package app.beltario.data

import android.app.Activity
import android.app.PendingIntent
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Launches the system's consent requests (trash, favorite, write) and reports the answer. */
class MediaRequestLauncher(activity: ComponentActivity) {
    /**
     * The caller waiting for the request in flight; a later run replaces it, so only one is
     * tracked at a time.
     */
    private var waiting: Continuation<Boolean>? = null

    // Registered when created, so it must be created before the activity starts.
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        waiting?.resume(result.resultCode == Activity.RESULT_OK)
        // Cleared so a later result cannot resume the same continuation a second time, which would
        // throw.
        waiting = null
    }

    /** Asks for [intent]'s consent and resumes with whether it was given; no request is no consent. */
    suspend fun run(intent: PendingIntent?): Boolean {
        // Nothing is launched for a null intent.
        intent ?: return false
        // Stored before launching, since the result callback looks it up.
        return suspendCancellableCoroutine { cont ->
            waiting = cont
            launcher.launch(IntentSenderRequest.Builder(intent).build())
        }
    }
}
