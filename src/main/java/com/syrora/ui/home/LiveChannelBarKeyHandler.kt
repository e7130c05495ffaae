/*
 * Turns a held DPAD center or Enter key into a long click for the live channel bar. Auto-repeated
 * KeyDown events mark the press as long, and the following KeyUp clears that mark and calls
 * onLongClick. Short presses and all other keys return false and pass on unhandled.
 */
package com.syrora.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key

internal class LiveChannelBarKeyHandler(
    private val onLongClick: () -> Unit,
    private val longPressHandled: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean = when {
        keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter -> when (keyEvent.type) {
            KeyEventType.KeyDown -> {
                // A first KeyDown has repeatCount 0, so only a held key sets the flag.
                if (keyEvent.nativeKeyEvent.repeatCount > 0) {
                    longPressHandled.value = true
                    true
                } else false
            }
            KeyEventType.KeyUp -> {
                if (longPressHandled.value) {
                    longPressHandled.value = false
                    onLongClick()
                    true
                } else false
            }
            else -> false
        }
        else -> false
    }
}
