/*
 * Stores a hash of the new parental PIN, enables the PIN, clears failed attempts, then locks the
 * given kids profile.
 */
package com.syrora.ui.home

import com.syrora.data.prefs.AppPreferences

internal fun setParentalPinAndLockProfile(
    model: HomeViewModel,
    pin: String,
    profileId: String,
) {
    model.preferences.parentalPinHash = AppPreferences.createPinHash(pin)
    model.preferences.parentalPinEnabled = true
    model.preferences.resetPinAttempts()
    model.preferences.setKidsProfileLocked(profileId, true)
}
