package com.syrora.ui.vod

/** Forwards the captured VOD player screen arguments to [vodPlayerContent]. */
internal class VodPlayerContentLambda(
    private val manager: com.syrora.player.PlayerManager,
    private val repository: com.syrora.data.repository.IptvRepository,
    private val model: VodPlayerViewModel,
    private val title: String,
    private val subtitle: String?,
    private val posterUrl: String?,
    private val backdropUrl: String?,
    private val description: String?,
    private val isWatched: Boolean,
    private val seriesId: String?,
    private val episodeId: String?,
    private val streamUrl: String?,
    private val isPlaying: Boolean,
    private val index1: Int,
    private val index2: Int,
    private val index3: Int,
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * Composer and the Int flags that Compose supplies are passed after the captured screen
     * arguments, in the order vodPlayerContent declares them. Each recomposition reuses these
     * captured values unchanged.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer?, p2: Int) {
        vodPlayerContent(
            manager,
            repository,
            model,
            title,
            subtitle,
            posterUrl,
            backdropUrl,
            description,
            isWatched,
            seriesId,
            episodeId,
            streamUrl,
            isPlaying,
            index1,
            index2,
            index3,
            p1,
            p2,
        )
    }
}
