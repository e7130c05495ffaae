package com.syrora.ui.vod

/** Disposable effect body of the VOD player screen, bound to the screen's player state. */
internal class VodPlayerDisposableEffectLambda(
    private val manager: com.syrora.player.PlayerManager,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val queuedEntries: MutableMap<String, VodQueueEntry>,
    private val currentEntry: androidx.compose.runtime.MutableState<VodQueueEntry>,
    private val repository: com.syrora.data.repository.IptvRepository,
    private val profileId: String,
    private val countdownSeconds: androidx.compose.runtime.MutableState<Int?>,
    private val nextEpisodeAvailable: androidx.compose.runtime.MutableState<Boolean>,
    private val vodId: String,
    private val model: VodPlayerViewModel,
) : Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    /**
     * Passes the captured player state plus the effect scope, last, to vodPlayerDisposableEffect.
     * Whatever it returns is the dispose action Compose runs when the effect leaves composition or
     * its keys change.
     */
    override fun invoke(p1: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult =
        vodPlayerDisposableEffect(
            manager,
            scope,
            queuedEntries,
            currentEntry,
            repository,
            profileId,
            countdownSeconds,
            nextEpisodeAvailable,
            vodId,
            model,
            p1,
        )
}
