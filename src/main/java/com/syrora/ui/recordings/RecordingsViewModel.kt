/*
 * Serves one playlist's recordings list and the storage usage state for the recordings screen.
 * Creating the view model starts a usage refresh. A deletion sets the deleting flag, calls the
 * manager's delete, relaunches the usage refresh and then clears the flag.
 */
package com.syrora.ui.recordings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecordingsViewModel(
        private val repository: IptvRepository,
        val recordingManager: RecordingManager,
        private val playlistId: String
) : ViewModel() {

    private val _uiState = MutableStateFlow(RecordingsUiState())
    val uiState: StateFlow<RecordingsUiState> = _uiState

    /**
     * The upstream flow stays collected for 5 s after the last collector leaves, and the list
     * starts empty until the repository emits.
     */
    val recordings: StateFlow<List<RecordingEntity>> = 
        repository.observeRecordings(playlistId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        refreshStorageUsage()
    }

    fun deleteRecording(recordingId: Long) {
        viewModelScope.launch {
            // copy keeps the other fields, so only the flag changes here.
            _uiState.value = _uiState.value.copy(isDeleting = true)
            recordingManager.deleteRecording(recordingId)
            refreshStorageUsage()
            _uiState.value = _uiState.value.copy(isDeleting = false)
        }
    }

    fun cancelSchedule(recordingId: Long) {
        recordingManager.cancelSchedule(recordingId)
    }

    /**
     * Each call starts its own coroutine, so when calls overlap the last one to finish sets
     * totalBytes.
     */
    internal fun refreshStorageUsage() {
        viewModelScope.launch {
            val used = recordingManager.getTotalRecordedBytes()
            _uiState.value = _uiState.value.copy(totalBytes = used)
        }
    }
}
