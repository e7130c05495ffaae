/*
 * Holds one snapshot of sync progress and turns it into a status line. isActive and statusText are
 * recomputed from the fields on every read, so copying with a new phase or new counts changes the
 * text. IDLE shows the time since lastSyncTime, using formatTime.
 */
package com.syrora.data.sync

data class SyncState(
    val phase: SyncPhase = SyncPhase.IDLE,
    val playlistName: String? = null,
    val progress: Int = 0,
    val total: Int = 0,          // known total for the phase (0 = indeterminate)
    val current: Int = 0,        // absolute progress count within phase
    val error: String? = null,
    val lastSyncTime: Long = 0L,
    val runId: String? = null,
    val runSource: String? = null, // e.g. "periodic"
) {
    /**
     * Any phase other than IDLE, COMPLETE, CANCELLED or ERROR counts as running.
     */
    val isActive: Boolean get() = phase !in setOf(SyncPhase.IDLE, SyncPhase.COMPLETE, SyncPhase.CANCELLED, SyncPhase.ERROR)
    val statusText: String get() = when (phase) {
        SyncPhase.IDLE -> if (lastSyncTime > 0) "Last synced ${formatTime(lastSyncTime)}" else "Not synced"
        SyncPhase.CHANNELS -> {
            val action = if (runSource == "periodic") "Refreshing" else "Importing"
            // With total 0 and current 12 this gives " (12 found)"; when both are 0 nothing is
            // added.
            val countInfo = if (total > 0) " ($current/$total)" else if (current > 0) " ($current found)" else ""
            val nameInfo = if (playlistName != null) " ($playlistName)" else ""
            "$action channels$nameInfo$countInfo..."
        }
        SyncPhase.CATEGORIES -> "Organizing categories..."
        SyncPhase.HEALTH_CHECK -> "Checking channels ($current/$total)..."
        SyncPhase.DEDUP -> "Deduplicating channels..."
        SyncPhase.EPG -> "Loading EPG data${if (playlistName != null) " ($playlistName)" else ""}..."
        SyncPhase.VOD -> "Importing ${if (playlistName != null) playlistName else "movies and series"}${if (current > 0) " ($current found)" else ""}..."
        SyncPhase.COMPLETE -> "Sync complete"
        SyncPhase.CANCELLED -> "Sync cancelled"
        // A null error falls back to the generic message.
        SyncPhase.ERROR -> error ?: "Sync failed"
    }

    private fun formatTime(ts: Long): String {
        // Whole units are truncated, so a diff of 7,200,000 ms shows "2h ago"; a future ts gives a
        // negative diff and "just now".
        val diff = System.currentTimeMillis() - ts
        return when {
            diff < 60_000 -> "just now"
            diff < 3_600_000 -> "${diff / 60_000}m ago"
            diff < 86_400_000 -> "${diff / 3_600_000}h ago"
            else -> "${diff / 86_400_000}d ago"
        }
    }
}
