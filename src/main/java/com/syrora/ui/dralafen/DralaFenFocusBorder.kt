/*
 * Adds a modifier that draws a 3.dp rounded border in the ChromeFocus color only while the
 * modified element holds focus.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.syrora.ui.theme.ChromeFocus

/**
 * composed gives each modified element its own remembered focus flag, so bordered elements never
 * share it.
 */
fun Modifier.chromeFocusBorder(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    onFocusChanged { isFocused = it.isFocused }
        .then(
            if (isFocused) Modifier.border(
                width = 3.dp,
                color = ChromeFocus,
                shape = RoundedCornerShape(8.dp)
            ) else Modifier
        )
}
