/*
 * Captures settings state, items, the view model, callbacks, Trakt auth state, two flags and an
 * integer. It forwards them with its two arguments to settingsScreenLambda76.
 */
package com.syrora.ui.settings

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class SettingsScreenLambda76(
    val state: SettingsUiState,
    val items: List<Any?>,
    val model: SettingsViewModel,
    val onAction3: () -> Unit,
    val onSelect4: (Any?) -> Unit,
    val onSelect5: (Any?) -> Unit,
    val traktAuthState: TraktAuthState,
    val onAction7: () -> Unit,
    val flag8: Boolean,
    val flag9: Boolean,
    val index10: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p1 to Composer and p2 to Int; any mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return settingsScreenLambda76(
            state, items, model, onAction3, onSelect4,
            onSelect5, traktAuthState, onAction7, flag8, flag9,
            index10, p1 as Composer, p2 as Int
        )
    }
}
