/*
 * Carries out the live player overlay's controls. The caller holds all state as Compose state
 * holders and passes them in; the functions here change those holders and call PlayerManager,
 * PlayerView, the repository and RecordingManager. activateSelectedControl briefly highlights the
 * pressed control and then runs the matching LiveControlAction. Recording is handed to
 * toggleRecording, which stops the tracked recording at once or starts a new one in a coroutine.
 * Each outcome goes into a status message paired with the control's index, so feedback appears
 * beside that control; some failures use a toast instead.
 */
package com.syrora.ui.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.recording.RecordingException
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import app.player.AudioTrackOption
import app.player.PlayerManager
import app.player.SubtitleTrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Stops the active recording or starts a new one for the current channel. When statusActionIndex is
// given, the outcome is shown in the control overlay status instead of a toast.
private fun toggleRecording(
    recordingManager: RecordingManager,
    scope: CoroutineScope,
    currentChannelId: MutableState<String?>,
    isRecording: MutableState<Boolean>,
    currentRecordingId: MutableState<Long?>,
    controlStatus: MutableState<String?>,
    controlStatusActionIndex: MutableState<Int?>,
    repository: IptvRepository,
    context: Context,
    currentProgram: MutableState<ProgramEntity?>,
    statusActionIndex: Int? = null
) {
    // Toggle recording for current channel
    val channelId = currentChannelId.value ?: return
    // The stop branch needs both the flag and a stored id; if the flag is true but the id is null,
    // control falls through and starts another recording.
    if (isRecording.value && currentRecordingId.value != null) {
        // Stop recording
        recordingManager.stopRecording(currentRecordingId.value!!)
        // State is cleared right after stopRecording is called, so the next toggle takes the start
        // branch.
        isRecording.value = false
        currentRecordingId.value = null
        if (statusActionIndex != null) {
            controlStatus.value = "Recording stopped"
            controlStatusActionIndex.value = statusActionIndex
        }
    } else {
        // Start recording using RecordingManager
        scope.launch {
            // If the channel is not found, the coroutine ends with no status text and no toast.
            val ch = repository.getChannel(channelId) ?: return@launch
            val url = repository.getPlaybackUrl(ch)
            try {
                // The title is the current program's title or, without a program, the channel
                // name; the returned id is kept so a later toggle can stop this exact recording.
                val recId = recordingManager.startRecordingWithId(
                    channelId = ch.id,
                    channelName = ch.name,
                    playlistId = ch.playlistId,
                    streamUrl = url,
                    title = currentProgram.value?.title ?: ch.name,
                    posterUrl = ch.logoUrl
                )
                // The recording state changes only after startRecordingWithId returns without
                // throwing, so a failed start leaves isRecording false.
                isRecording.value = true
                currentRecordingId.value = recId
                if (statusActionIndex != null) {
                    controlStatus.value = "Recording started"
                    controlStatusActionIndex.value = statusActionIndex
                }
            } catch (e: RecordingException) {
                // Only RecordingException is caught here; the fallback text is used only on the
                // overlay path when the exception has no message.
                if (statusActionIndex != null) {
                    controlStatus.value = e.message ?: "Recording unavailable"
                    controlStatusActionIndex.value = statusActionIndex
                } else {
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

/**
 * Runs the live control at the selected index and reports the outcome in the status line.
 */
internal fun activateSelectedControl(
    scope: CoroutineScope,
    actions: List<LiveControlAction>,
    playerManager: PlayerManager,
    playerView: PlayerView,
    selectedIndex: MutableIntState,
    pressedControlIndex: MutableState<Int?>,
    isPlaying: MutableState<Boolean>,
    currentChannel: MutableState<ChannelEntity?>,
    isFavorite: MutableState<Boolean>,
    preferences: AppPreferences,
    currentGroupId: MutableState<Long?>,
    statusMessage: MutableState<String?>,
    statusControlIndex: MutableState<Int?>,
    recordingManager: RecordingManager,
    recordingChannelId: MutableState<String?>,
    isRecording: MutableState<Boolean>,
    activeRecordingId: MutableState<Long?>,
    repository: IptvRepository,
    context: Context,
    currentProgram: MutableState<ProgramEntity?>,
    audioTracks: MutableState<List<AudioTrackOption>>,
    selectedAudioTrackId: MutableState<String?>,
    subtitleTracks: MutableState<List<SubtitleTrackOption>>,
    selectedSubtitleTrackId: MutableState<String?>,
    isCatchupPlaying: MutableState<Boolean>,
    isControlsVisible: MutableState<Boolean>,
    isTuning: MutableState<Boolean>,
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>,
) {
    // Briefly highlight the pressed control.
    val selected = selectedIndex.intValue
    // The highlight timer clears only if the pressed index is still the same after 150 ms, so an
    // older timer never erases a newer press.
    pressedControlIndex.value = selected
    scope.launch {
        delay(150)
        if (pressedControlIndex.value == selected) pressedControlIndex.value = null
    }
    // An index outside the action list still shows the highlight but then returns without doing
    // anything.
    val action = actions.getOrNull(selectedIndex.intValue) ?: return
    when (action) {
        LiveControlAction.PLAY_PAUSE -> {
            playerManager.togglePlayPause()
            // isPlaying is flipped locally rather than read back from the player, so it stays
            // correct only if each toggle really changes playback.
            isPlaying.value = !isPlaying.value
        }
        LiveControlAction.FAVORITE -> {
            // With no current channel, the control does nothing and shows no status.
            if (currentChannel.value == null) {
                return
            }
            // The UI flag and status change at once; saving runs later and is skipped when
            // currentGroupId is null, and then only the on-screen state changes.
            val favorite = !isFavorite.value
            isFavorite.value = favorite
            scope.launch {
                val groupId = currentGroupId.value ?: return@launch
                preferences.setLiveFavorite(groupId, favorite)
            }
            statusMessage.value = if (favorite) "Added to favorites" else "Removed from favorites"
            statusControlIndex.value = selectedIndex.intValue
        }
        // The channel comes from recordingChannelId, not currentChannel, and the selected index is
        // passed so the result shows in the overlay status instead of a toast.
        LiveControlAction.RECORD -> toggleRecording(
            recordingManager,
            scope,
            recordingChannelId,
            isRecording,
            activeRecordingId,
            statusMessage,
            statusControlIndex,
            repository,
            context,
            currentProgram,
            selectedIndex.intValue
        )
        LiveControlAction.AUDIO -> {
            val availableTracks = audioTracks.value
            val currentId = selectedAudioTrackId.value
            // The choice cycles through the tracks and then a null slot; with tracks [a, b]: null
            // gives a, a gives b, b gives null, and null gives a again. An id missing from the
            // list also gives index -1 and restarts at the first track.
            val currentIndex = availableTracks.indexOfFirst { it.id == currentId }
            val nextId = when {
                availableTracks.isEmpty() -> null
                currentIndex == -1 -> availableTracks.first().id
                currentIndex + 1 < availableTracks.size -> availableTracks[currentIndex + 1].id
                else -> null
            }
            selectedAudioTrackId.value = nextId
            // At the end of the cycle, null is passed on unchanged.
            playerManager.selectAudioTrack(selectedAudioTrackId.value)
            // A chosen id shows its track label; null shows "No alternate audio" when the list is
            // empty, otherwise "Default".
            val label = selectedAudioTrackId.value?.let { id ->
                availableTracks.firstOrNull { it.id == id }?.label ?: "Audio on"
            } ?: if (availableTracks.isEmpty()) "No alternate audio" else "Default"
            statusMessage.value = label
            statusControlIndex.value = selectedIndex.intValue
        }
        LiveControlAction.SUBTITLES -> {
            val availableTracks = subtitleTracks.value
            val currentId = selectedSubtitleTrackId.value
            // Subtitles use the same cycle as audio, and the null slot is labelled "Captions off".
            val currentIndex = availableTracks.indexOfFirst { it.id == currentId }
            val nextId = when {
                availableTracks.isEmpty() -> null
                currentIndex == -1 -> availableTracks.first().id
                currentIndex + 1 < availableTracks.size -> availableTracks[currentIndex + 1].id
                else -> null
            }
            selectedSubtitleTrackId.value = nextId
            playerManager.selectSubtitleTrack(selectedSubtitleTrackId.value)
            val label = selectedSubtitleTrackId.value?.let { id ->
                availableTracks.firstOrNull { it.id == id }?.label ?: "Captions on"
            } ?: if (availableTracks.isEmpty()) "No captions" else "Captions off"
            statusMessage.value = label
            statusControlIndex.value = selectedIndex.intValue
        }
        LiveControlAction.CATCHUP -> {
            // Catch-up needs both a channel and a current program; without either, it returns
            // silently.
            val channel = currentChannel.value ?: return
            val program = currentProgram.value ?: return
            // The status appears before the URL is fetched and stays as is if the fetch fails;
            // errors are reported only by toast.
            statusMessage.value = "Opening catch-up"
            statusControlIndex.value = selectedIndex.intValue
            scope.launch {
                try {
                    val url = repository.getCatchupUrl(channel, program.startTime, program.endTime)
                    playerManager.playUrl(url)
                    isPlaying.value = true
                    // On success the catch-up flag is set, the controls and the tuning state are
                    // hidden, and the now-playing bar is shown again.
                    isCatchupPlaying.value = true
                    isControlsVisible.value = false
                    isTuning.value = false
                    showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
                } catch (e: Exception) {
                    Toast.makeText(context, "Catch-up unavailable: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
        LiveControlAction.SOURCE -> {
            // The status text is set whatever retryFailedSources does.
            playerManager.retryFailedSources(0)
            statusMessage.value = "Trying next source"
            statusControlIndex.value = selectedIndex.intValue
        }
        LiveControlAction.ASPECT_RATIO -> {
            // The mode returned by the player gives both the view's resize mode and the label, so
            // the view and the status always match.
            val mode = playerManager.cycleAspectRatio()
            playerView.resizeMode = mode.resizeMode
            statusMessage.value = "Aspect ${mode.label}"
            statusControlIndex.value = selectedIndex.intValue
        }
        LiveControlAction.AUDIO_DELAY -> {
            // This local value hides the imported coroutine delay function inside this branch; a
            // value of 0 is shown as "off".
            val delay = playerManager.cycleAudioDelay()
            statusMessage.value = if (delay == 0) "Audio delay off" else "Audio delay ${delay}ms"
            statusControlIndex.value = selectedIndex.intValue
        }
    }
}
