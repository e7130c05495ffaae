package com.syrora.ui.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.recording.RecordingException
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.CoroutineScope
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
    // Stopping needs both the flag and the id; if isRecording is true but the id is null, this
    // falls through and starts a new recording.
    if (isRecording.value && currentRecordingId.value != null) {
        // Stop recording
        recordingManager.stopRecording(currentRecordingId.value!!)
        // Stop state is cleared at once on the caller's thread, while start state is set later
        // inside the coroutine.
        isRecording.value = false
        currentRecordingId.value = null
        if (statusActionIndex != null) {
            controlStatus.value = "Recording stopped"
            controlStatusActionIndex.value = statusActionIndex
        }
    } else {
        // Start recording using RecordingManager
        scope.launch {
            // An unknown channel ends the coroutine silently, with neither status text nor toast.
            val ch = repository.getChannel(channelId) ?: return@launch
            val url = repository.getPlaybackUrl(ch)
            try {
                val recId = recordingManager.startRecordingWithId(
                    channelId = ch.id,
                    channelName = ch.name,
                    playlistId = ch.playlistId,
                    url = url,
                    programTitle = currentProgram.value?.title ?: ch.name,
                    logoUrl = ch.logoUrl
                )
                // Reached only when startRecordingWithId returns, so a RecordingException leaves
                // isRecording and the id as they were.
                isRecording.value = true
                currentRecordingId.value = recId
                if (statusActionIndex != null) {
                    controlStatus.value = "Recording started"
                    controlStatusActionIndex.value = statusActionIndex
                }
            } catch (e: RecordingException) {
                if (statusActionIndex != null) {
                    // A RecordingException without a message still shows status text.
                    controlStatus.value = e.message ?: "Recording unavailable"
                    controlStatusActionIndex.value = statusActionIndex
                } else {
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
