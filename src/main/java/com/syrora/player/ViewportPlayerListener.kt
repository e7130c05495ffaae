package com.syrora.player

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

class ViewportPlayerListener(
internal val viewportIndex: Int,
internal val manager: PlayerManager,
internal val state: PlayerManager.ViewportState
) : Player.Listener {

override fun onPlayerError(error: PlaybackException) {
Log.e("PlayerManager", "[$viewportIndex] Playback error: ${error.errorCode} - ${error.message}", error)
// Only viewport 0 feeds the startup telemetry.
if (viewportIndex == 0) {
manager._startupTelemetry.value = manager._startupTelemetry.value.copy(phase = PlaybackStartupPhase.ERROR)
}

// Errors are recorded off the callback thread, and only for channels.
state.currentChannelId?.let { manager.scope.launch { manager.repository.recordPlayError(it) } }

when (error.errorCode) {
// Network connection failures: switch within the group, or retry the same item with backoff.
2001, 2002 -> {
if (state.currentGroupId != null) {
manager.attemptAutoSwitch(viewportIndex, true)
} else {
manager.retryWithBackoff(viewportIndex) { manager.prepareLastMediaItem(viewportIndex) }
}
}
// HTTP content/status and parsing failures: try the personal server once,
// then fall back to an alternate container parser.
2003, 2004, 3001, 3002, 3003, 3004 -> {
// The transcode is tried at most once per state, and only for items without a channel. The flag is
// set first, so a repeat error takes the other branch.
if (state.currentChannelId == null && !state.serverTranscodeAttempted) {
state.serverTranscodeAttempted = true
manager.attemptPersonalServerTranscode(viewportIndex) { manager.retryWithAlternateContainerParser(viewportIndex) }
} else {
manager.retryWithAlternateContainerParser(viewportIndex)
}
}
// Decoder failures: re-driving the same content is futile; escalate to the
// personal server once, otherwise treat it as a persistent failure.
4001, 4003, 4004, 4005 -> {
if (state.currentChannelId == null && !state.serverTranscodeAttempted) {
state.serverTranscodeAttempted = true
manager.attemptPersonalServerTranscode(viewportIndex)
} else {
manager.handlePersistentFailure(viewportIndex)
}
}
else -> manager.handlePersistentFailure(viewportIndex)
}
}

override fun onPlaybackStateChanged(playbackState: Int) {
when (playbackState) {
Player.STATE_READY -> {
// READY can recur after buffering; this guard runs the start work once until ENDED clears
// isPlaying.
if (!state.isPlaying) {
state.isPlaying = true
val now = System.currentTimeMillis()
state.playStartTimeMs = now
manager.applyDisplayMode(viewportIndex)

// Zero means startup is not yet measured, so only the first READY sets it. It is measured from
// lastSwitchTimeMs.
if (state.startupTimeMs == 0L) {
state.startupTimeMs = now
Log.d("PlayerManager", "[$viewportIndex] Startup time: ${now - state.lastSwitchTimeMs}ms")
}
Log.d("PlayerManager", "[$viewportIndex] Playback started")

if (viewportIndex == 0) {
manager._startupTelemetry.value = manager._startupTelemetry.value.copy(
phase = PlaybackStartupPhase.READY,
readyAtMs = now
)
}

// A channel that reached READY has worked; record the success.
state.currentChannelId?.let {
manager.scope.launch { manager.repository.recordPlaySuccess(it) }
}

manager.scheduleRecentlyWatched(viewportIndex)
}
}
Player.STATE_BUFFERING -> {
// Never overwrite READY with BUFFERING once playback has started.
if (viewportIndex == 0 && !state.isPlaying) {
manager._startupTelemetry.value = manager._startupTelemetry.value.copy(phase = PlaybackStartupPhase.BUFFERING)
}
manager.handleBufferEvent(viewportIndex)
}
Player.STATE_ENDED -> {
manager.recordPlayDuration(viewportIndex)
// Clearing this lets the next READY count as a fresh start.
state.isPlaying = false
manager.restoreDisplayMode()
}
Player.STATE_IDLE -> {}
}
}

override fun onIsPlayingChanged(isPlaying: Boolean) {
manager.refreshPlaybackActive()
if (isPlaying) manager.scheduleRecentlyWatched(viewportIndex)
}

override fun onRenderedFirstFrame() {
if (viewportIndex == 0) {
val now = System.currentTimeMillis()
val t = manager._startupTelemetry.value
manager._startupTelemetry.value = t.copy(firstFrameAtMs = now)
Log.d("PlayerManager", "[0] First frame in ${now - t.startedAtMs}ms")
}
}
}
