/*
 * Waits 2000 ms, then reads numberBuffer as a 1-based position in channelList. If that position is
 * in range, the chosen entry goes to b_2.p together with the player, repository, preferences and
 * session state. Once the wait completes, valid, invalid and out-of-range input alike end with
 * numberBuffer reset to an empty string.
 */
package app.ui.library

suspend fun selectChannelByNumber(
    numberBuffer: N.b0_2<String>,
    channelList: N.b0_2<List<String>>,
    playWhenReady: Boolean,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    selectedChannelId: N.f0_2,
    channelUrl: N.b0_2<String?>,
    currentGroupTitle: N.b0_2<String?>,
    currentEpgId: N.b0_2<String?>,
    currentChannelName: N.b0_2<String?>,
    currentPlaylistId: N.b0_2<String?>,
    refreshToken: N.f0_2,
    currentPlayableChannelId: N.b0_2<String?>,
    currentProviderId: N.b0_2<String?>,
    kidsModeEnabled: N.b0_2<Boolean>,
    playerManager: app.player.PlayerManager,
    repository: app.repository.PlaylistRepository,
    playlistId: String,
    autoConnectEnabled: N.b0_2<Boolean>,
    autoConnectChannelId: N.b0_2<String?>,
    visibleChannels: N.b0_2<List<String>>,
    preferences: com.syrora.data.prefs.AppPreferences,
    busyFlag: N.b0_2<Boolean>,
    miniGuideRefreshToken: N.f0_2,
    pendingMiniGuideRefresh: N.b0_2<Boolean>,
    loadingFlag: N.b0_2<Boolean>,
    controlsVisible: N.b0_2<Boolean>,
) {
    // If the coroutine is cancelled during this wait, the lookup is skipped and numberBuffer is
    // left as it is.
    kotlinx.coroutines.delay(2000)

    // An empty buffer or an empty channel list skips straight to clearing the buffer.
    if (numberBuffer.getValue().length > 0 && !((channelList.getValue()).isEmpty())) {
        // Non-numeric text such as "1a", or a number too large for Int, becomes null and then -1,
        // which fails the range check.
        val idx: Int? = numberBuffer.getValue().toIntOrNull()
        val idxInt: Int = if (idx != null) idx else -1

        // The typed number is 1-based.
        if ((idxInt in 1..((channelList.getValue()).size))) {
            // Example: buffer "3" with five channels reads index 2, the third entry; "0" or "6"
            // select nothing.
            val sel: String = ((channelList.getValue()))[(idxInt - 1)]

            // sel is the only argument worked out here; every other argument is passed through
            // unchanged from this function's parameters.
            android.support.v4.media.session.b_2.p(
                playWhenReady,
                coroutineScope,
                channelList,
                selectedChannelId,
                channelUrl,
                currentGroupTitle,
                currentEpgId,
                currentChannelName,
                currentPlaylistId,
                refreshToken,
                currentPlayableChannelId,
                currentProviderId,
                kidsModeEnabled,
                playerManager,
                repository,
                playlistId,
                autoConnectEnabled,
                autoConnectChannelId,
                visibleChannels,
                preferences,
                busyFlag,
                miniGuideRefreshToken,
                pendingMiniGuideRefresh,
                loadingFlag,
                controlsVisible,
                sel
            )
        }
    }

    numberBuffer.setValue("")
}
