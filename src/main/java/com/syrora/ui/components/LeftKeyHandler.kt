package com.syrora.ui.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

// True for any event of D-pad left, whatever its type.
internal val leftKeyHandler: (KeyEvent) -> Boolean = { event ->
    event.key == Key.DirectionLeft
}
