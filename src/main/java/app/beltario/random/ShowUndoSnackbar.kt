/*
 * Picks the trashed text, or moved_to filled with the target folder's name, and shows it as an
 * indefinite snackbar with the undo label, suspending until it is dismissed or its action is
 * tapped.
 */
package app.beltario.random

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

import app.beltario.R

// Shows an indefinite snackbar describing the undoable action, with an undo action label.
suspend fun showUndoSnackbar(
    undo: Undo,
    context: Context,
    snackbar: SnackbarHostState,
    undoText: String,
): SnackbarResult {
    val message = when (undo) {
        is Undo.Trash -> context.getString(R.string.trashed)
        is Undo.Move -> context.getString(R.string.moved_to, undo.toName)
    }
    return snackbar.showSnackbar(
        message = message,
        actionLabel = undoText,
        duration = SnackbarDuration.Indefinite,
    )
}
