/*
 * Binds a SettingsViewModel as a zero-argument callable that runs its startReceivingMigration.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsScreenStartReceivingMigrationRef(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    SettingsViewModel::class.java,
    "startReceivingMigration",
    "startReceivingMigration()V",
    0
), Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException if the receiver is not a SettingsViewModel.
        val target = receiver as SettingsViewModel
        target.startReceivingMigration()
    }
}
