package com.syrora.ui.settings

import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/** Stores the hashed parental PIN, enables PIN protection, then updates the UI state on the main thread. */
private suspend fun SettingsViewModel.setParentalPinSuspend(pin: String) {
    // The hash is written before the enabled flag, so in this sequence the flag is never set to
    // true without a stored hash.
    AppPreferences.createPinHash(pin).also { hash ->
        preferences.parentalPinHash = hash
        preferences.parentalPinEnabled = true
    }
    // Only the UI state update moves to the main thread. The preference writes above run on the
    // caller's context.
    withContext(Dispatchers.Main.immediate) {
        // update retries its copy atomically, so concurrent changes to other state fields are
        // kept.
        _state.update {
            it.copy(
                parentalPinEnabled = true,
                hasPinSet = true,
            )
        }
    }
}
