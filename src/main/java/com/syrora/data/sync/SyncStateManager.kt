/*
 * Keeps one process-wide sync status as an immutable SyncState in a MutableStateFlow, published
 * read-only through state. Each mutator applies a copy inside update, which reruns its lambda on
 * contention, so concurrent callers never lose each other's fields. Phase changes zero the
 * counters, the progress methods fill them, and complete stamps lastSyncTime.
 */
package com.syrora.data.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object SyncStateManager {
    private val _state = MutableStateFlow(SyncState())
    val state: StateFlow<SyncState> = _state.asStateFlow()

    /**
     * Zeroes the counters and clears the error; omitting playlistName sets it to null, while run
     * id and source carry over.
     */
    fun updatePhase(phase: SyncPhase, playlistName: String? = null) {
        _state.update { current ->
            current.copy(
                phase = phase,
                playlistName = playlistName,
                progress = 0,
                total = 0,
                current = 0,
                error = null
            )
        }
    }

    /**
     * Records the run id and source, which only reset replaces.
     */
    fun beginRun(runId: String, source: String) {
        _state.update { current ->
            current.copy(
                phase = SyncPhase.CHANNELS,
                playlistName = "Starting",
                progress = 0,
                total = 0,
                current = 0,
                error = null,
                runId = runId,
                runSource = source
            )
        }
    }

    /**
     * Truncated integer percent: 3 of 8 gives 300 / 8 = 37; total 0 gives 0 instead of dividing by
     * zero.
     */
    fun updateProgress(current: Int, total: Int) {
        _state.update { state ->
            state.copy(
                progress = if (total > 0) (current * 100 / total) else 0,
                total = total,
                current = current
            )
        }
    }

    /**
     * total defaults to 0, so a count without a known total reports progress 0.
     */
    fun updateImportProgress(imported: Int, total: Int = 0) {
        _state.update { state ->
            state.copy(
                progress = if (total > 0) (imported * 100 / total) else 0,
                total = total,
                current = imported
            )
        }
    }

    /**
     * Counters keep their last values.
     */
    fun setError(message: String) {
        _state.update { state ->
            state.copy(
                phase = SyncPhase.ERROR,
                error = message
            )
        }
    }

    /**
     * Leaves the counters and error untouched.
     */
    fun complete() {
        _state.update { state ->
            state.copy(
                phase = SyncPhase.COMPLETE,
                lastSyncTime = System.currentTimeMillis()
            )
        }
    }

    fun cancelled() {
        _state.update { state ->
            state.copy(
                phase = SyncPhase.CANCELLED,
                progress = 0,
                total = 0,
                current = 0,
                error = null
            )
        }
    }

    // Clears everything except the time of the last completed sync.
    fun reset() {
        _state.update { current ->
            SyncState(lastSyncTime = current.lastSyncTime)
        }
    }
}
