/*
 * Shows a connection warning when a channel playing in any viewport belongs to a playlist that
 * allows only one connection. Viewports are mapped to distinct channel ids, then to channels, then
 * to their playlists. Only playlists with maxConnections of 1 are kept. If any remain, their names
 * go into the warning text, and the flag and text are written into the shared UI state.
 */
package app.multiview

internal suspend fun ConnectionLimitCoroutine(
    currentState: UiState,
    vm: MultiViewViewModel,
    numStreams: Int,
) {
    val activeChannelIds =
        currentState.viewports.mapNotNull {
            it.channelId
        }

    // A channel shown in two viewports counts once here, so its playlist is looked up only once.
    val distinctIds = activeChannelIds.distinct()

    val activeChannels =
        distinctIds.mapNotNull { id ->
            currentState.channels.find { it.id == id }
        }

    val activePlaylists =
        activeChannels.mapNotNull { ch ->
            vm.repository.getPlaylistById(ch.playlistId)
        }

    val restrictedProviders =
        activePlaylists.filter {
            it.maxConnections == 1
        }.distinctBy { it.playlistId }

    if (restrictedProviders.isNotEmpty()) {
        val names =
            restrictedProviders.joinToString(", ") { it.displayName }

        val allowedConns = 1

        while (true) {
            val prev = vm.uiState.value
            if (vm.uiState.compareAndSet(
                    prev,
                    prev.copy(
                        showConnectionWarning = true,
                        connectionWarningText =
                            "This provider only allows $allowedConns connection, but you are playing $numStreams streams. " +
                                "Running multiple streams may cause buffering or disconnections.\n\nProvider: $names",
                    ),
                )
            ) {
                break
            }
        }
    }
}
