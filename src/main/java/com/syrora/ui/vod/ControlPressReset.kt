package com.syrora.ui.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ControlPressReset(
    private val activatedIndex: Int,
    private val pressedControlIndex: MutableState<Int?>,
) {
    suspend fun run() {
        delay(150)
        // Clears the highlight only if no other control was pressed during the 150 ms.
        if (pressedControlIndex.value == activatedIndex) {
            pressedControlIndex.value = null
        }
    }
}
