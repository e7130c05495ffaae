/*
 * Returns true only for a key-down of the left arrow key; key releases and every other key return
 * false.
 */
package com.syrora.ui.home

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

val DirectionLeftKeyFilter: (KeyEvent) -> Boolean = { event ->
    event.type == KeyEventType.KeyDown && event.key == Key.DirectionLeft
}
