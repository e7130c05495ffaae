/*
 * Draws a small white, semi-bold, letter-spaced "REC" label with compact padding, and takes no
 * parameters or state.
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
fun RecLabel() {
    // The padding sits on the text's own modifier, so a background the caller draws around it gets
    // this inset.
    Text(
        "REC",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.sp,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
