/*
 * Binds a SettingsViewModel as a one-argument callable that forwards a String to
 * setMigrationPairingCode.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsScreenSetMigrationPairingCodeRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SettingsViewModel::class.java,
    "setMigrationPairingCode",
    "setMigrationPairingCode(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(code: String) {
        // Throws ClassCastException if the receiver is not a SettingsViewModel.
        val target = receiver as SettingsViewModel
        target.setMigrationPairingCode(code)
    }
}
