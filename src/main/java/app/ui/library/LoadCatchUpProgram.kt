/*
 * Looks up the channel for tvgChannelId, builds a catch-up URL for the startMillis to endMillis
 * window and plays it through playerManager. A missing channel or a thrown error shows a short
 * toast and calls onClearUrl instead.
 */
package app.ui.library

suspend fun loadCatchUpProgram(
    repository: app.repository.PlaylistRepository,
    tvgChannelId: String,
    context: android.content.Context,
    onClearUrl: () -> Unit,
    startMillis: Long,
    endMillis: Long,
    playerManager: app.player.PlayerManager,
    loadingFlag: N.b0_2<Boolean>,
) {
    try {
        val channel: com.syrora.data.db.entity.ChannelEntity? = repository.getChannelById(tvgChannelId)
        if (channel == null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            android.widget.Toast.makeText(context, "Channel not found", 0).show()
            onClearUrl()
            return
        }

        val catchupUrl: String = repository.buildCatchupUrl(
            channel = channel,
            startMillis = startMillis,
            endMillis = endMillis
        )

        playerManager.playUrl(catchupUrl)
        // loadingFlag is cleared only on success; the failure paths leave it as it is and call
        // onClearUrl.
        loadingFlag.setValue(false)

    } catch (error: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of showing an error
        // toast.
        if (error is kotlinx.coroutines.CancellationException) throw error
        android.widget.Toast.makeText(context, "Catch-up error: " + (error.message), 0).show()
        onClearUrl()
    }
}
