/*
 * Binds a SettingsViewModel as a zero-argument callable that runs its cancelMigration.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsScreenCancelMigrationRef(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    SettingsViewModel::class.java,
    "cancelMigration",
    "cancelMigration()V",
    0
), Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the receiver is not a SettingsViewModel.
        val target = receiver as SettingsViewModel
        target.cancelMigration()
    }
}
