/*
 * Wraps moveToRail in a no-argument callback that passes the scope, focus version, rail focus
 * requester and focused pane it was built with, unchanged, on each call.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class MoveToRailAction(
    private val scope: CoroutineScope,
    private val focusRequestVersion: MutableState<Int>,
    private val railFocusRequester: FocusRequester,
    private val focusedPane: MutableState<BrowserPane>
) : () -> Unit {

    override fun invoke() = moveToRail(
        scope = scope,
        focusRequestVersion = focusRequestVersion,
        railFocusRequester = railFocusRequester,
        focusedPane = focusedPane
    )
}
