// Stand-in for the system's consent dialog behind MediaStore.createTrashRequest,
// createFavoriteRequest and createWriteRequest. The request is a PendingIntent that the app
// launches; a test's or the start's own call to approve() applies the asked change and answers
// RESULT_OK, decline() answers RESULT_CANCELED and changes nothing.
package app.beltario.stubs

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import org.robolectric.Shadows.shadowOf

object ConsentDialog {
    private var asked: Pair<List<Uri>, ContentValues?>? = null

    fun ask(context: Context, uris: List<Uri>, values: ContentValues?): PendingIntent {
        // Only the latest request is kept, so a second ask replaces the first, whereas each
        // PendingIntent from the system stands apart.
        asked = uris to values
        return PendingIntent.getActivity(context, 0, Intent("app.beltario.stubs.CONSENT"), PendingIntent.FLAG_IMMUTABLE)
    }

    /** Whether a request waits for an answer. */
    val waiting: Boolean get() = asked != null

    fun approve(activity: ComponentActivity) {
        apply(activity.contentResolver)
        answer(activity, Activity.RESULT_OK)
    }

    /** Applies the asked change, as the dialog does once approved; true for a launcher's answer. */
    fun apply(resolver: ContentResolver): Boolean {
        val (uris, values) = checkNotNull(asked) { "no consent request" }
        if (values != null) uris.forEach { resolver.update(it, values, null, null) }
        return true
    }

    fun decline(activity: ComponentActivity) = answer(activity, Activity.RESULT_CANCELED)

    private fun answer(activity: ComponentActivity, code: Int) {
        asked = null
        val request = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(request.requestCode, code, null)
    }
}
