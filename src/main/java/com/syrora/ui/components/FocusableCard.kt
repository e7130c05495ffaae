/*
 * Two composables wrap caller content in a Surface that records its own focus in local state and
 * restyles itself from that state. When focus arrives, the scale animates up and the background
 * and border switch to stronger glass colours. Each composable takes a FocusRequester, and the
 * default one is remembered per call site, so callers pass their own only when they need to move
 * focus in code. FocusableCard adds long-click support and a gradient fill, while FocusableItem
 * uses a flat fill and click only.
 */
package com.syrora.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.GlassWhite
import com.syrora.ui.theme.GlassWhiteFocus
import com.syrora.ui.theme.GlassWhiteHover

@Composable
fun FocusableCard(
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Only onFocusChanged writes this flag, and scale, fill and border all read it; it starts
    // false, so the first frame shows the unfocused look.
    var isFocused by remember { mutableStateOf(false) }
    // Gaining focus animates from 1.0 to 1.02 over 200 ms, so a 300 dp card draws at about 306 dp;
    // scale is a draw transform, so neighbours are not pushed aside.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.02f else 1.0f,
        animationSpec = tween(200),
        label = "scale"
    )

    val shape = RoundedCornerShape(16.dp)

    // Both gradients fade downward: the focused one ends at alpha 0.08 and the unfocused one at
    // 0.02.
    val glassBackground = if (isFocused) {
        Brush.verticalGradient(
            colors = listOf(
                GlassWhiteFocus,
                GlassWhite.copy(alpha = 0.08f)
            )
        )
    } else {
        Brush.verticalGradient(
            colors = listOf(
                GlassWhite,
                GlassWhite.copy(alpha = 0.02f)
            )
        )
    }

    // The caller's modifier comes first in the chain, then scale. A null onLongClick leaves long
    // presses unhandled.
    Surface(
        modifier = modifier
            .scale(scale)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        shape = MaterialTheme.shapes.medium
    ) {
        // Clipping before the background keeps the gradient inside the 16 dp corners. The border
        // is drawn after the fill, so it sits on top, focused at 1.5 dp and otherwise 0.5 dp at
        // half alpha. The padding comes last, so content sits 12 dp inside the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(brush = glassBackground)
                .then(
                    if (isFocused) Modifier.border(
                        width = 1.5.dp,
                        color = GlassBorder,
                        shape = shape
                    ) else Modifier.border(
                        width = 0.5.dp,
                        color = GlassBorder.copy(alpha = 0.5f),
                        shape = shape
                    )
                )
                .padding(12.dp)
        ) {
            content()
        }
    }
}

@Composable
fun FocusableItem(
    onClick: () -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }
    // Items grow more and faster than cards: 1.04 over 150 ms, so a 100 dp item reaches 104 dp.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.04f else 1.0f,
        animationSpec = tween(150),
        label = "scale"
    )

    val shape = RoundedCornerShape(12.dp)

    Surface(
        onClick = onClick,
        modifier = modifier
            .scale(scale)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused },
        shape = MaterialTheme.shapes.medium
    ) {
        // Unfocused items get a flat GlassWhite fill and no border at all; focus adds a 1 dp
        // border and switches the fill to GlassWhiteHover.
        Box(
            modifier = Modifier
                .clip(shape)
                .background(
                    if (isFocused) GlassWhiteHover else GlassWhite
                )
                .then(
                    if (isFocused) Modifier.border(
                        width = 1.dp,
                        color = GlassBorder,
                        shape = shape
                    ) else Modifier
                )
                .padding(12.dp)
        ) {
            content()
        }
    }
}
