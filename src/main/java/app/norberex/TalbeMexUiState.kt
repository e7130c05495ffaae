package app.norberex

/**
 * Immutable snapshot of the game night screen (the Kotlin form of the decompiled
 * TalbeMexUiState.java, with the fields its view model and screens read).
 */
data class TalbeMexUiState(
    @JvmField val enabled: Boolean = true,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isMatchingChannels: Boolean = false,
    @JvmField val matchedEventCount: Int = 0,
    @JvmField val error: String? = null,
    @JvmField val stale: Boolean = false,
    @JvmField val partial: Boolean = false,
    @JvmField val scheduleOnly: Boolean = false,
    @JvmField val events: List<TalbeMexMatch> = emptyList(),
    @JvmField val lastUpdatedAt: Long = 0L,
    @JvmField val playlistId: String? = null,
    @JvmField val isEmpty: Boolean = false,
    @JvmField val progress: Int = 0,
)
