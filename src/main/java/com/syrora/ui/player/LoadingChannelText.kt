/*
 * Shows a fixed white "Loading channel..." label in medium weight with padding around it, and
 * takes no parameters or state.
 */
package com.syrora.ui.player

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoadingChannelText() {
    // The padding sits on the text's own modifier, so any background the caller draws around it is
    // inset by it.
    Text(
        "Loading channel...",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 14.dp)
    )
}
