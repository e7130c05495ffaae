/*
 * Binds a SettingsViewModel as a one-argument callable that forwards a Boolean to
 * setParentalPinEnabled.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsScreenSetParentalPinRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SettingsViewModel::class.java,
    "setParentalPinEnabled",
    "setParentalPinEnabled(Z)V",
    0
), Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // Throws ClassCastException if the bound receiver is not a SettingsViewModel.
        val target = receiver as SettingsViewModel
        target.setParentalPinEnabled(enabled)
    }
}
