package com.syrora.ui.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// True only for a key-down of D-pad left.
internal val leftKeyDownHandler: (KeyEvent) -> Boolean = { event ->
    event.type == KeyEventType.KeyDown && event.key == Key.DirectionLeft
}
