/*
 * Draws the bottom panel shown over live TV playback, fading in and out with `visible`. It holds a
 * channel name and clock, the current program's title with a progress bar, an optional status
 * pill, and a row of control buttons built from `actions` in list order. Each button gets its icon
 * from controlIcon and its caption from liveControlLabel, and both switch on the same play,
 * favorite and record flags. Selection and press highlights come only from the caller's indices,
 * and the wall-clock time used for program progress is the only state the overlay keeps.
 */
package com.syrora.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Input
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.components.LocalTimeText
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.AccentRed
import com.syrora.ui.theme.OnSurfaceVariantDark

import kotlinx.coroutines.delay

/**
 * Stateless apart from the clock tick: every flag and index is supplied by the caller and re-read
 * on each recomposition, so changing selection or playback state means passing new arguments.
 */
@Composable
fun LivePlaybackControlsOverlay(
    visible: Boolean,
    channelName: String,
    currentProgram: ProgramEntity?,
    playbackPositionMs: Long,
    playbackDurationMs: Long,
    scrubbingTimeline: Boolean,
    isPlaying: Boolean,
    isFavorite: Boolean,
    isRecording: Boolean,
    audioLanguage: String?,
    subtitleLanguage: String?,
    nonDefaultAspectRatio: Boolean,
    audioDelayMs: Int,
    sourceCount: Int,
    actions: List<LiveControlAction>,
    selectedActionIndex: Int,
    pressedActionIndex: Int? = null,
    statusMessage: String? = null,
    extraInteger: Int? = null,
    modifier: Modifier = Modifier
) {
    // Wall-clock time used only for the program-window progress bar. It is captured at first
    // composition and afterwards updated only by the effect below.
    var nowMs by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The effect restarts whenever `visible` or the program's time window changes, cancelling the
    // previous loop. `visible` is the value captured for that launch, so hiding the overlay
    // restarts the effect with a loop that never runs, and no ticking happens while hidden.
    LaunchedEffect(visible, currentProgram?.startTime, currentProgram?.endTime) {
        while (visible) {
            nowMs = System.currentTimeMillis()
            // The bar moves in 15 second steps. For a 60 minute program each tick advances it by
            // about 0.4 percent (15 / 3600).
            delay(15_000)
        }
    }
    // The caller's modifier is applied to the animated container, not to the Column, so
    // positioning it from outside also covers the fade.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Only the top corners are rounded, and the bottom padding is larger than the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xF20A0A0A), RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Channel title row: title | time
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A blank channel name falls back to "Live TV". Weight 1f gives the title whatever
                // width the clock leaves, so long names ellipsize instead of pushing the clock off
                // the row.
                Text(
                    text = channelName.ifBlank { "Live TV" },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
                LocalTimeText(
                    color = OnSurfaceVariantDark,
                    fontSize = 12.sp
                )
            }

            // Program title + inline playback progress
            if (currentProgram != null) {
                Text(
                    text = currentProgram.title,
                    color = OnSurfaceVariantDark,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Player position over duration is shown only while scrubbing and only when the
                // duration is positive, which avoids dividing by zero. Example: 90,000 of
                // 3,600,000 ms gives progress 0.025 with labels "1:30" and "1:00:00". Otherwise
                // the bar falls back to the program window.
                if (scrubbingTimeline && playbackDurationMs > 0) {
                    PlaybackTimelineBar(
                        progress = (playbackPositionMs.toFloat() / playbackDurationMs).coerceIn(0f, 1f),
                        leadingLabel = formatPlaybackTime(playbackPositionMs),
                        trailingLabel = formatPlaybackTime(playbackDurationMs),
                        isActive = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // Forcing at least 1 ms guards a zero or reversed program window. elapsed is
                    // negative before the start and exceeds total after the end, and coerceIn
                    // clamps both cases. Example: a 20:00 to 21:00 program at 20:15 gives 900,000
                    // / 3,600,000 = 0.25.
                    val total = (currentProgram.endTime - currentProgram.startTime).coerceAtLeast(1L)
                    val elapsed = nowMs - currentProgram.startTime
                    PlaybackTimelineBar(
                        progress = (elapsed.toFloat() / total).coerceIn(0f, 1f),
                        leadingLabel = formatTime(currentProgram.startTime),
                        trailingLabel = formatTime(currentProgram.endTime),
                        isActive = false,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The fixed 22 dp box keeps the pill's row height steady while the message text
            // changes.
            if (statusMessage != null) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = statusMessage,
                        color = Color.White,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .background(AccentBlue.copy(alpha = 0.9f), RoundedCornerShape(6.dp))
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }

            // Controls row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Buttons are highlighted by position, so selectedActionIndex and
                // pressedActionIndex must index into this same list. An index outside it
                // highlights nothing.
                actions.forEachIndexed { index, action ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A button counts as pressed only when the caller passes a non-null index
                        // equal to this position.
                        LiveControlButton(
                            action = action,
                            selected = index == selectedActionIndex,
                            pressed = pressedActionIndex != null && index == pressedActionIndex,
                            isPlaying = isPlaying,
                            isFavorite = isFavorite,
                            isRecording = isRecording,
                            audioLanguage = audioLanguage,
                            subtitleLanguage = subtitleLanguage,
                            nonDefaultAspectRatio = nonDefaultAspectRatio,
                            audioDelayMs = audioDelayMs,
                            sourceCount = sourceCount,
                            modifier = Modifier.size(38.dp)
                        )
                        // The caption turns white for the selected position to match the button's
                        // selected styling.
                        Text(
                            text = liveControlLabel(action, isPlaying, isFavorite, isRecording),
                            color = if (index == selectedActionIndex) Color.White else OnSurfaceVariantDark,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 2.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * The background checks pressed before selected before idle, while the border depends only on
 * selected. A button that is both pressed and selected therefore gets the pressed fill with the
 * thick selected border.
 */
@Composable
private fun LiveControlButton(
    action: LiveControlAction,
    selected: Boolean,
    pressed: Boolean,
    isPlaying: Boolean,
    isFavorite: Boolean,
    isRecording: Boolean,
    audioLanguage: String?,
    subtitleLanguage: String?,
    nonDefaultAspectRatio: Boolean,
    audioDelayMs: Int,
    sourceCount: Int,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .then(
                if (pressed) Modifier.background(Color(0xFF38383A), shape)
                else if (selected) Modifier.background(AccentBlue.copy(alpha = 0.25f), shape)
                else Modifier.background(Color.White.copy(alpha = 0.06f), shape)
            )
            .then(
                if (selected)
                    Modifier.border(1.5.dp, Color(0xFFD0D0DA), shape)
                else
                    Modifier.border(0.5.dp, Color.White.copy(alpha = 0.08f), shape)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The enum constant's name is used as the accessibility description.
        Icon(
            imageVector = controlIcon(action, isPlaying, isFavorite, isRecording),
            contentDescription = action.name,
            tint = when {
                // The first matching case wins. Accent colours mark a non-default state: red while
                // recording, blue when a language is chosen, the aspect ratio is changed, or the
                // audio delay is above zero. A negative delay leaves the icon white.
                action == LiveControlAction.RECORD && isRecording -> AccentRed
                action == LiveControlAction.AUDIO && audioLanguage != null -> AccentBlue
                action == LiveControlAction.SUBTITLES && subtitleLanguage != null -> AccentBlue
                action == LiveControlAction.ASPECT_RATIO && nonDefaultAspectRatio -> AccentBlue
                action == LiveControlAction.AUDIO_DELAY && audioDelayMs > 0 -> AccentBlue
                else -> Color.White
            },
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Both this mapping and liveControlLabel are `when` expressions over the enum with no else branch,
 * so adding a LiveControlAction constant fails to compile until both are extended.
 */
private fun controlIcon(
    action: LiveControlAction,
    isPlaying: Boolean,
    isFavorite: Boolean,
    isRecording: Boolean
): ImageVector = when (action) {
    LiveControlAction.PLAY_PAUSE -> if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
    LiveControlAction.FAVORITE -> if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
    // While recording, the record slot shows a close icon to pair with the "Stop rec." caption.
    LiveControlAction.RECORD -> if (isRecording) Icons.Filled.Close else Icons.Filled.FiberManualRecord
    LiveControlAction.AUDIO -> Icons.AutoMirrored.Filled.VolumeUp
    LiveControlAction.SUBTITLES -> Icons.Filled.Subtitles
    LiveControlAction.CATCHUP -> Icons.Filled.History
    LiveControlAction.SOURCE -> Icons.AutoMirrored.Filled.Input
    LiveControlAction.ASPECT_RATIO -> Icons.Filled.AspectRatio
    LiveControlAction.AUDIO_DELAY -> Icons.Filled.GraphicEq
}

/**
 * Captions are short fixed English strings sized for the 10 sp single-line label under each 38 dp
 * button. The toggles change wording with their flag.
 */
private fun liveControlLabel(
    action: LiveControlAction,
    isPlaying: Boolean,
    isFavorite: Boolean,
    isRecording: Boolean
): String = when (action) {
    LiveControlAction.PLAY_PAUSE -> if (isPlaying) "Pause" else "Play"
    LiveControlAction.FAVORITE -> if (isFavorite) "Favorited" else "Favorite"
    LiveControlAction.RECORD -> if (isRecording) "Stop rec." else "Record"
    LiveControlAction.AUDIO -> "Audio"
    LiveControlAction.SUBTITLES -> "Captions"
    LiveControlAction.CATCHUP -> "Catch-up"
    LiveControlAction.SOURCE -> "Source"
    LiveControlAction.ASPECT_RATIO -> "Aspect"
    LiveControlAction.AUDIO_DELAY -> "A delay"
}

/**
 * Formats an epoch-millisecond time as a 12-hour clock with AM/PM marker, using the default locale
 * and the JVM default time zone. A new formatter is created on each call.
 */
private fun formatTime(time: Long): String =
    java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(java.util.Date(time))

/**
 * Negative input is clamped to zero seconds, and any fraction of a second is dropped by integer
 * division.
 */
private fun formatPlaybackTime(millis: Long): String {
    val totalSeconds = (millis / 1000).coerceAtLeast(0)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    // Hours appear only from one hour up. Example: 3,725,000 ms gives 3725 s, shown as "1:02:05".
    // 65,000 ms gives "1:05", with the minutes left unpadded.
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
