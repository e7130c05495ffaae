/*
 * Binds a SettingsViewModel as a one-argument callable that passes a Long id to restoreChannel.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsScreenRestoreChannelRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SettingsViewModel::class.java,
    "restoreChannel",
    "restoreChannel(J)V",
    0
), Function1<Long, Unit> {
    override fun invoke(id: Long) {
        // Throws ClassCastException if the receiver is not a SettingsViewModel.
        val target = receiver as SettingsViewModel
        target.restoreChannel(id)
    }
}
