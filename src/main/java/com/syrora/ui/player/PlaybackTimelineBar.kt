/*
 * Draws a horizontal playback bar between two time labels, and fills it to the given progress
 * after clamping that value into 0..1. The track Box records its laid-out pixel width into
 * remembered state. In active mode, that width and the clamped progress place a circular thumb,
 * with an optional badge, in pixels. Because the width starts at 0, the thumb first sits at the
 * track start and moves once layout reports the real width and state recomposes.
 */
package com.syrora.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.OnSurfaceVariantDark
import kotlin.math.roundToInt

/**
 * Track/progress bar with start/end time labels.
 *
 * @param isActive true = highlighted bar with a thumb (and optional badge), false = plain bar.
 */
@Composable
fun PlaybackTimelineBar(
    progress: Float,
    leadingLabel: String,
    trailingLabel: String,
    isActive: Boolean,
    badge: String? = null,
    modifier: Modifier = Modifier,
) {
    // Out-of-range input is clamped here, so a progress of 1.5 fills the whole track and -0.2
    // fills none of it.
    val clampedProgress = progress.coerceIn(0f, 1f)
    // The density is read during composition because CompositionLocals cannot be read inside the
    // offset lambda, which runs during placement.
    val density = LocalDensity.current
    // This holds 0 until the first layout pass, and writing it from onGloballyPositioned triggers
    // a recomposition with the measured width.
    var trackWidthPx by remember { mutableIntStateOf(0) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inactive labels use regular weight and a dimmed 0.8 alpha. Active ones are white and
        // semibold, matching the trailing label.
        Text(
            leadingLabel,
            color = if (isActive) Color.White else OnSurfaceVariantDark.copy(alpha = 0.8f),
            fontSize = 10.sp,
            fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal
        )
        // The weight gives the track all row width left after the two labels. The width is
        // recorded after the padding, so it excludes the 8dp on each side.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .onGloballyPositioned { trackWidthPx = it.size.width }
        ) {
            // Track background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (isActive) 8.dp else 4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = if (isActive) 0.18f else 0.12f))
                    .then(
                        if (isActive) Modifier.border(
                            width = 1.dp,
                            color = AccentBlue.copy(alpha = 0.65f),
                            shape = RoundedCornerShape(50)
                        ) else Modifier
                    )
            ) {
                // Fill
                Box(
                    modifier = Modifier
                        .fillMaxWidth(clampedProgress)
                        .height(if (isActive) 8.dp else 4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(AccentBlue)
                )
            }
            // Only the active bar gets a thumb. The inactive bar shows just the thinner 4dp track
            // and its fill.
            if (isActive) {
                // For example, a 300px track at progress 0.4 gives targetX 120.
                val targetX = (trackWidthPx * clampedProgress).roundToInt()
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset {
                            // Center the 14dp thumb on the progress position
                            val thumbRadiusPx = with(density) { 7.dp.roundToPx() }
                            // With a 7dp radius of 14px at density 2, the x offset is 106, so the
                            // 28px thumb spans 106 to 134 around 120. The y offset stays 0 because
                            // CenterStart already centers the thumb vertically.
                            IntOffset(targetX - thumbRadiusPx, 0)
                        }
                ) {
                    // A null badge draws only the thumb. A badge of any text is raised 22dp above
                    // the top of this Box.
                    if (badge != null) {
                        Text(
                            text = badge,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .offset(y = (-22).dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color.Black.copy(alpha = 0.82f))
                                .border(1.dp, AccentBlue.copy(alpha = 0.75f), RoundedCornerShape(6.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // The thumb is 14dp wide, which is why the offset subtracts a 7dp radius.
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .border(2.dp, AccentBlue, CircleShape)
                    )
                }
            }
        }
        // The trailing label is styled by the same isActive rules as the leading label.
        Text(
            trailingLabel,
            color = if (isActive) Color.White else OnSurfaceVariantDark.copy(alpha = 0.8f),
            fontSize = 10.sp,
            fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
