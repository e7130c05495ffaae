/*
 * Binds a SettingsViewModel as a one-argument callable that forwards a Boolean to
 * setMigrationIncludeSourceLogins.
 */
package com.syrora.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor "(Z)V" declare one boolean parameter and a void result, matching the
 * invoke below.
 */
private class SettingsScreenSetMigrationIncludeSourceLoginsRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SettingsViewModel::class.java,
        "setMigrationIncludeSourceLogins",
        "setMigrationIncludeSourceLogins(Z)V",
        0
    ),
    Function1<Boolean, Unit> {
    override fun invoke(include: Boolean) {
        val target = receiver as SettingsViewModel
        target.setMigrationIncludeSourceLogins(include)
    }
}
