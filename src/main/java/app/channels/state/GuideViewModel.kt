/*
 * Holds the programme guide screen's state for one playlist and starts loading guide rows as soon
 * as the view model is created. The initial state reads zoom, row filters and scope from
 * preferences. Helper classes share uiState and change it directly. reloadGuide cancels any
 * running load and starts a new one over the current time window. loadGuide turns a timeout into
 * an error message and lets other cancellations propagate.
 */
package app.channels.state

import com.syrora.data.prefs.AppPreferences
import app.repository.PlaylistRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class GuideViewModel(
    val repository: PlaylistRepository,
    val preferences: AppPreferences,
    val playlistId: String,
    val channelGroups: List<String>,
    val selectedGroup: String,
) : ViewModel() {
    val uiState = MutableStateFlow(
        GuideUiState(
            rows = emptyList(),
            windowStartMillis = System.currentTimeMillis() - 30 * 60_000L,
            windowEndMillis = System.currentTimeMillis() + 4 * 60 * 60_000L,
            zoom = preferences.prefs.getFloat("epg_zoom", 3f),
            isLoading = false,
            errorMessage = null,
            false,
            emptySet(),
            emptySet(),
            scope = channelGroups.isNotEmpty()
                .let { if (it) GuideScope.CURRENT_VIEW else GuideScope.entries.firstOrNull { scope -> scope.name == preferences.prefs.getString("guide_scope_${preferences.activeProfileIdState.value}_$playlistId", null) }
                    ?.takeIf { scope -> scope != GuideScope.CURRENT_VIEW }
                    ?: GuideScope.RECENTLY_WATCHED },
            categoryPage = channelGroups.takeIf { groups -> groups.isNotEmpty() }?.let { channelGroups.distinct().indexOf(selectedGroup).coerceAtLeast(0) / 150 } ?: 0,
            false,
            selectedGroupName = selectedGroup,
            showGuideOnly = preferences.prefs.getBoolean("show_guide_only_epg_rows", false),
            showNeedsAttention = preferences.prefs.getBoolean("show_needs_guide_attention_epg_rows", false),
        ),
    )
    val guideState: StateFlow<GuideUiState> = uiState.asStateFlow()
    /**
     * Keeps the recording query active for 5 seconds after the last collector leaves.
     */
    val recordings = repository.database.recordingDao().observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    var guideJob: Job? = null
    var isLoading: Boolean = false

    init {
        reloadGuide()
        viewModelScope.launch {
            collectGuideState()
        }
    }

    suspend fun loadGuide(start: Long, end: Long) {
        val state = uiState.value
        try {
            // Uses the state captured before the call, not any state that changes during the load.
            withTimeout(20_000) { loadGuideRows(repository, playlistId, state, start, end) }
        } catch (error: Exception) {
            // A timeout is reported to the user; any other cancellation propagates.
            if (error is CancellationException && error !is TimeoutCancellationException) {
                throw error
            }
            uiState.update { current ->
                current.copy(
                    isLoading = false,
                    errorMessage = "Guide could not load. Retry or choose Recent/Favorites.",
                )
            }
        }
    }

    fun reloadGuide() {
        guideJob?.cancel()
        guideJob = viewModelScope.launch {
            // The window is read when the job starts running, not when reloadGuide is called.
            val state = uiState.value
            loadGuide(state.windowStartMillis, state.windowEndMillis)
        }
    }
}
