/*
 * Draws the bottom control strip for on-demand playback: a title, an optional subtitle, a timeline
 * when a duration is known, an optional status badge and a row of action buttons.
 * vodControlActions decides which actions appear and in what order. The overlay then matches
 * selectedActionIndex and pressedActionIndex against positions in that same filtered list, so
 * focus indices kept elsewhere must be counted against it. Each button's icon, tint and label come
 * from its action plus the playback flags passed in. formatVodControlTime turns millisecond values
 * into clock text for the timeline labels and the seek badge.
 */
package com.syrora.ui.vod

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.ui.player.PlaybackTimelineBar
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.OnSurfaceVariantDark

/**
 * Keeps the enum declaration order and drops only NEXT_EPISODE, and only when nextEpisodeAvailable
 * is false; every other entry is always present, so the list is either all entries or all entries
 * minus one.
 */
fun vodControlActions(nextEpisodeAvailable: Boolean): List<VodControlAction> =
    VodControlAction.entries.filter { it != VodControlAction.NEXT_EPISODE || nextEpisodeAvailable }

/**
 * Bottom strip with title, timeline, status message and playback action buttons, faded in and out with [visible].
 */
@Composable
fun VodPlaybackControlsOverlay(
    visible: Boolean,
    title: String,
    subtitle: String?,
    positionMs: Long,
    durationMs: Long,
    scrubbingTimeline: Boolean,
    isPlaying: Boolean,
    audioEnabled: Boolean,
    captionsEnabled: Boolean,
    nonDefaultAspectRatio: Boolean,
    audioDelayMs: Int,
    nextEpisodeAvailable: Boolean,
    selectedActionIndex: Int,
    pressedActionIndex: Int? = null,
    statusMessage: String? = null,
    extraIndex: Int? = null,
    modifier: Modifier = Modifier
) {
    // Rebuilt on each composition; button indices below are positions in this list, not enum
    // ordinals.
    val actions = vodControlActions(nextEpisodeAvailable)
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xF20A0A0A),
                    RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
                )
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null, empty or whitespace-only subtitle produces no second line at all, rather
            // than a blank one.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = OnSurfaceVariantDark,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // A zero or negative duration hides the whole timeline, which also keeps the division
            // below from running with a zero divisor. For example, position 90000 with duration
            // 60000 gives 1.5, clamped to 1, and a negative position clamps to 0.
            if (durationMs > 0) {
                val progress = (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
                // The seek badge formats positionMs, so while scrubbing the left label and the
                // badge always show the same time.
                PlaybackTimelineBar(
                    progress = progress,
                    leadingLabel = formatVodControlTime(positionMs),
                    trailingLabel = formatVodControlTime(durationMs),
                    isActive = scrubbingTimeline,
                    badge = if (scrubbingTimeline) {
                        "Seek to ${formatVodControlTime(positionMs)}"
                    } else null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Any non-null message is shown, including an empty string. The fixed 22dp height
            // keeps the badge row the same height whatever the text size.
            if (statusMessage != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = statusMessage,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(AccentBlue.copy(alpha = 0.9f))
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        color = Color.White,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection and press are matched by position only: an index outside the list
                // highlights nothing, and a null pressedActionIndex never equals an index.
                actions.forEachIndexed { index, action ->
                    val selected = index == selectedActionIndex
                    val pressed = index == pressedActionIndex
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VodControlButton(
                            action = action,
                            selected = selected,
                            pressed = pressed,
                            isPlaying = isPlaying,
                            audioEnabled = audioEnabled,
                            captionsEnabled = captionsEnabled,
                            nonDefaultAspectRatio = nonDefaultAspectRatio,
                            audioDelayMs = audioDelayMs,
                            modifier = Modifier.size(38.dp)
                        )
                        Text(
                            text = vodControlLabel(action, isPlaying),
                            modifier = Modifier.padding(top = 2.dp),
                            color = if (selected) Color.White else OnSurfaceVariantDark,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun VodControlButton(
    action: VodControlAction,
    selected: Boolean,
    pressed: Boolean,
    isPlaying: Boolean,
    audioEnabled: Boolean,
    captionsEnabled: Boolean,
    nonDefaultAspectRatio: Boolean,
    audioDelayMs: Int,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(10.dp)
    // This when must cover every VodControlAction because it is used as a value, so a new enum
    // entry will not compile until it is mapped here and in vodControlLabel.
    val icon = when (action) {
        VodControlAction.BACK_15 -> Icons.Default.Replay10
        VodControlAction.PLAY_PAUSE ->
            if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow
        VodControlAction.FORWARD_15 -> Icons.Default.Forward10
        VodControlAction.AUDIO -> Icons.AutoMirrored.Filled.VolumeUp
        VodControlAction.CAPTIONS -> Icons.Default.ClosedCaption
        VodControlAction.START_OVER -> Icons.Default.Replay
        VodControlAction.ASPECT_RATIO -> Icons.Default.AspectRatio
        VodControlAction.AUDIO_DELAY -> Icons.Default.GraphicEq
        VodControlAction.NEXT_EPISODE -> Icons.Default.SkipNext
    }
    // Only these four actions can show the accent tint. The audio delay counts as active only when
    // it is strictly positive, so a delay of -50 ms leaves the icon white.
    val active = when (action) {
        VodControlAction.AUDIO -> audioEnabled
        VodControlAction.CAPTIONS -> captionsEnabled
        VodControlAction.ASPECT_RATIO -> nonDefaultAspectRatio
        VodControlAction.AUDIO_DELAY -> audioDelayMs > 0
        else -> false
    }
    // For the fill, pressed wins over selected. The border checks only selected, so a button that
    // is both pressed and selected gets the pressed fill with the thicker light border.
    Box(
        modifier = modifier
            .background(
                when {
                    pressed -> Color(0xFF38383A)
                    selected -> AccentBlue.copy(alpha = 0.25f)
                    else -> Color.White.copy(alpha = 0.06f)
                },
                shape
            )
            .then(
                if (selected) {
                    Modifier.border(1.5.dp, Color(0xFFD0D0DA), shape)
                } else {
                    Modifier.border(0.5.dp, Color.White.copy(alpha = 0.08f), shape)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The accessibility description is the raw enum constant name, not the friendlier text
        // from vodControlLabel.
        Icon(
            imageVector = icon,
            contentDescription = action.name,
            modifier = Modifier.size(20.dp),
            tint = if (active) AccentBlue else Color.White
        )
    }
}

/**
 * Negative times are clamped to zero before conversion, and any leftover milliseconds are dropped
 * by integer division.
 */
internal fun formatVodControlTime(timeMs: Long): String {
    val sec = (timeMs.coerceAtLeast(0) / 1000).toInt()
    val h = sec / 3600
    val m = (sec % 3600) / 60
    val s = sec % 60
    // The hour field appears only from one hour up. For example, 3725000 ms is 3725 s, giving h=1,
    // m=2, s=5 and the text 1:02:05, while 65000 ms gives 1:05.
    return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
}

/**
 * The PLAY_PAUSE label names what a press would do: it reads Pause while playing and Play
 * otherwise, matching the icon choice in VodControlButton.
 */
private fun vodControlLabel(action: VodControlAction, isPlaying: Boolean): String = when (action) {
    VodControlAction.BACK_15 -> "Back 15"
    VodControlAction.PLAY_PAUSE -> if (isPlaying) "Pause" else "Play"
    VodControlAction.FORWARD_15 -> "Forward 15"
    VodControlAction.AUDIO -> "Audio"
    VodControlAction.CAPTIONS -> "Captions"
    VodControlAction.START_OVER -> "Start over"
    VodControlAction.ASPECT_RATIO -> "Aspect"
    VodControlAction.AUDIO_DELAY -> "A delay"
    VodControlAction.NEXT_EPISODE -> "Next episode"
}
