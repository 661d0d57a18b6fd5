package app.beltario.data

import android.os.Environment

/**
 * Indique si l'application a l'accès à tous les fichiers du stockage.
 */
fun hasAllFilesAccess(): Boolean = Environment.isExternalStorageManager()
