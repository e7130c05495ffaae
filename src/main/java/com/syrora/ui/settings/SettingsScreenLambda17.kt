/*
 * Holds the settings view model, a set of callbacks, the Trakt auth state and three integers. It
 * acts as a two-argument function that hands all of these, plus its own two call arguments, to
 * settingsScreenLambda17.
 */
package com.syrora.ui.settings

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class SettingsScreenLambda17(
    val model: SettingsViewModel,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onSelect5: (Any?) -> Unit,
    val onAction6: () -> Unit,
    val onAction7: () -> Unit,
    val onAction8: () -> Unit,
    val onAction9: () -> Unit,
    val onAction10: () -> Unit,
    val onAction11: () -> Unit,
    val onSelect12: (Any?) -> Unit,
    val onSelect13: (Any?) -> Unit,
    val onAction14: () -> Unit,
    val traktAuthState: TraktAuthState,
    val onAction16: () -> Unit,
    val index17: Int,
    val index18: Int,
    val index19: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 an Int, or a ClassCastException is thrown before
     * settingsScreenLambda17 runs. Its result is returned unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return settingsScreenLambda17(
            model, onAction1, onAction2, onAction3, onAction4,
            onSelect5, onAction6, onAction7, onAction8, onAction9,
            onAction10, onAction11, onSelect12, onSelect13, onAction14,
            traktAuthState, onAction16, index17, index18, index19,
            p1 as Composer, p2 as Int
        )
    }
}
