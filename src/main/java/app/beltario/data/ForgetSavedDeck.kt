package app.beltario.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes the saved deck order and position.
 */
internal fun MutablePreferences.forgetSavedDeck() {
    // Both keys go together so a stale position never outlives its order.
    remove(SettingsStore.Keys.deckOrder)
    remove(SettingsStore.Keys.deckPosition)
}
