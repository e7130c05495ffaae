/*
 * Draws a panel that slides up from the bottom, listing channels with their current and next
 * programs and highlighting one row by index. MiniGuideOverlay owns the list's scroll state and
 * scrolls to the selected index whenever it changes. Each entry is drawn by MiniGuideRow, which
 * uses GuideProgramProgress to show how far the current program has run. Selection arrives only as
 * an index, and the overlay holds no selection state of its own. Remaining minutes are computed
 * when a row composes, while the progress bar refreshes its own clock every 30 seconds.
 */
package com.syrora.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.OnSurfaceVariantDark
import kotlinx.coroutines.delay

@Composable
fun MiniGuideOverlay(
    items: List<MiniGuideItem>,
    selectedIndex: Int,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // An offset of `it` is the content's full height, so the panel enters from fully below its
    // final position and exits the same way.
    AnimatedVisibility(
        visible = visible,
        enter =
            slideInVertically(initialOffsetY = { it }),
        exit =
            slideOutVertically(targetOffsetY = { it }),
        modifier = modifier,
    ) {
        // The state is created inside the animated content, which leaves composition once the exit
        // animation ends, so the scroll position starts fresh each time the panel is shown again.
        val listState = rememberLazyListState()

        // The effect is keyed on selectedIndex alone and also runs when the content first enters.
        // The bounds check skips indices such as -1, or an index past a list that has shrunk.
        LaunchedEffect(selectedIndex) {
            if (selectedIndex in items.indices) {
                listState.animateScrollToItem(selectedIndex)
            }
        }

        // The 320dp cap lets short lists shrink to fit, while longer lists scroll inside the cap.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp)
                    .background(Color(0xF20A0A0A)),
        ) {
            LazyColumn(
                state = listState,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // No item key is given, so rows are matched by position when the list changes.
                itemsIndexed(items) { index, item ->
                    MiniGuideRow(item = item, selected = index == selectedIndex)
                }
            }
        }
    }
}

@Composable
private fun MiniGuideRow(
    item: MiniGuideItem,
    selected: Boolean,
) {
    val shape = RoundedCornerShape(8.dp)
    // A faint accent tint marks the selected row, and other rows get a barely visible white wash.
    val bg =
        if (selected) {
            AccentBlue.copy(alpha = 0.15f)
        } else {
            Color.White.copy(alpha = 0.03f)
        }

    // Clipping comes before the background so both follow the rounded shape. The padding comes
    // after the border, so it applies inside it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(bg, shape)
                .then(
                    if (selected) {
                        Modifier.border(1.dp, AccentBlue.copy(alpha = 0.4f), shape)
                    } else {
                        Modifier.border(0.5.dp, Color.White.copy(alpha = 0.06f), shape)
                    },
                ).padding(horizontal = 10.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No placeholder is drawn when the logo URL is null, so that row's text starts 32dp
            // further left than rows that have a logo.
            if (item.channel.logoUrl != null) {
                AsyncImage(
                    model = item.channel.logoUrl,
                    contentDescription = item.channel.displayName,
                    modifier =
                        Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Fit,
                )
            }

            // The fixed 160dp width keeps the progress, minutes and next-title columns lined up
            // across rows.
            Column(
                modifier =
                    Modifier
                        .width(160.dp)
                        .padding(start = 8.dp),
            ) {
                Text(
                    text = item.channel.displayName,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (item.currentProgram != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "NOW ",
                            color = AccentBlue,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = item.currentProgram.title,
                            color = OnSurfaceVariantDark,
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

            // weight(1f) gives this box whatever width the fixed-size siblings leave. Without a
            // current program the box stays empty but keeps its space.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (item.currentProgram != null) {
                    GuideProgramProgress(item.currentProgram)
                }
            }

            if (item.currentProgram != null) {
                // Integer division rounds down: an end time 5 min 30 s away gives 330,000 / 60,000
                // = 5, shown as "5m". A program already past its end shows "0m". This value only
                // updates when the row recomposes.
                val remainingMins =
                    (
                        (item.currentProgram.endTime - System.currentTimeMillis())
                            .coerceAtLeast(0) / 60_000
                    ).toInt()
                // The fixed 32dp width keeps the next-program column aligned whatever the digit
                // count.
                Text(
                    "${remainingMins}m",
                    color = OnSurfaceVariantDark,
                    fontSize = 10.sp,
                    modifier = Modifier.width(32.dp),
                )
            }

            // Without a next program the row simply ends after the minutes column.
            if (item.nextProgram != null) {
                Text(
                    text = item.nextProgram.title,
                    color = OnSurfaceVariantDark,
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.width(130.dp),
                )
            }
        }
    }
}

@Composable
private fun GuideProgramProgress(p: ProgramEntity) {
    // Keying on internalId resets the clock to the current time whenever the row shows a different
    // program.
    var now by remember(p.internalId) { mutableStateOf(System.currentTimeMillis()) }
    // The loop runs until the key changes or the bar leaves composition, which cancels it. Each
    // write to now triggers recomposition, so the bar advances in 30-second steps.
    LaunchedEffect(p.internalId) {
        while (true) {
            delay(30_000L)
            now = System.currentTimeMillis()
        }
    }
    // The minimum of 1 prevents division by zero when the end time is not after the start time.
    val total = (p.endTime - p.startTime).coerceAtLeast(1)
    val elapsed = now - p.startTime
    // For a one-hour program (total 3,600,000 ms) with 900,000 ms elapsed, progress is 0.25. Times
    // before the start clamp to 0, and times after the end clamp to 1.
    val progress = (elapsed.toFloat() / total).coerceIn(0f, 1f)
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .clip(RoundedCornerShape(1.dp))
                .background(Color.White.copy(alpha = 0.08f)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The fill takes the progress fraction of the track's width and its full 2dp height.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .background(AccentBlue),
        )
    }
}
