/*
 * Writes a typed preference value, the same as calling set on the mutable preferences.
 */
package app.beltario.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun <T> MutablePreferences.setPreference(key: Preferences.Key<T>, value: T) = set(key, value)
