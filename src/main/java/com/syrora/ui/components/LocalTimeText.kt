/*
 * Shows the device's local time as text: a remembered millisecond timestamp is refreshed by a
 * coroutine loop each second, and every write recomposes the Text.
 */
package com.syrora.ui.components

import android.text.format.DateFormat
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import java.util.Date
import kotlinx.coroutines.delay

/** The device's local time of day in its own 12/24-hour format, refreshed every second. */
@Composable
fun LocalTimeText(color: Color, fontSize: TextUnit) {
    val context = LocalContext.current
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on Unit, so the loop starts once and runs until the composable leaves composition,
    // which cancels the coroutine at its delay.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1_000L)
            now = System.currentTimeMillis()
        }
    }
    // The format is looked up again on each recomposition, so a change to the 12/24-hour setting
    // shows within a second.
    Text(DateFormat.getTimeFormat(context).format(Date(now)), color = color, fontSize = fontSize)
}
