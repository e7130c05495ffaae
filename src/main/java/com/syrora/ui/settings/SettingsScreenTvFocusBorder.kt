/*
 * Adds focus handling to a modifier. When the element gains focus, it asks its scrollable parents
 * to bring it into view. While it stays focused, it draws a 3dp ChromeFocus border with 8dp
 * rounded corners.
 */
package com.syrora.ui.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

import com.syrora.ui.theme.ChromeFocus

import kotlinx.coroutines.launch

internal object SettingsScreenTvFocusBorder {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // This is Compose state, so each focus change recomposes and adds or drops the border.
        var focused by remember { mutableStateOf(false) }
        val requester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()
        return composed
            .bringIntoViewRequester(requester)
            .onFocusChanged { state ->
                focused = state.isFocused
                if (state.isFocused) {
                    // bringIntoView suspends, so it is launched on the remembered scope instead of
                    // being called inside the focus callback.
                    scope.launch { requester.bringIntoView() }
                }
            }
            .then(
                if (focused) {
                    Modifier.border(3.dp, ChromeFocus, RoundedCornerShape(8.dp))
                } else {
                    Modifier
                }
            )
    }
}
