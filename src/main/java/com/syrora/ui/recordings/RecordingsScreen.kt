package com.syrora.ui.recordings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.RecordingDeleteAction

/**
 * Recordings of one source and the storage they use. A finished recording plays its file, one in
 * progress tunes its channel or stops, a scheduled one can be cancelled; all others can be deleted.
 */
@Composable
fun RecordingsScreen(
    viewModel: RecordingsViewModel,
    onPlayFile: (filePath: String, title: String) -> Unit,
    onPlayChannel: (channelId: String, playlistId: String) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val recordings by viewModel.recordings.collectAsState()
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Recordings")
        Text("${state.totalBytes / (1024 * 1024)} MB of ${state.maxBytes / (1024 * 1024)} MB used")
        if (recordings.isEmpty()) Text("No recordings")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(recordings, key = { it.id }) { recording ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("${recording.title} · ${recording.channelName} · ${recording.status}")
                    when {
                        recording.isScheduled ->
                            Button(onClick = RecordingDeleteAction(viewModel, recording, 2)) { Text("Cancel") }
                        recording.isRecording -> {
                            Button(onClick = { onPlayChannel(recording.channelId, recording.playlistId) }) { Text("Tune") }
                            Button(onClick = RecordingDeleteAction(viewModel, recording, 1)) { Text("Stop") }
                        }
                        else ->
                            Button(onClick = { onPlayFile(recording.filePath, recording.title) }) { Text("Play") }
                    }
                    if (!recording.isScheduled) {
                        Button(onClick = RecordingDeleteAction(viewModel, recording, 0), enabled = !state.isDeleting) { Text("Delete") }
                    }
                }
            }
        }
    }
}
