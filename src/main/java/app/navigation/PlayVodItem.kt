/*
 * Saves playback progress for a Surge library item: the class binds the ids so a caller passes
 * only position, duration and completion, and the function looks up the item's server stream id
 * before forwarding everything to surgeSource.
 */
package app.navigation

import com.syrora.SyroRaApp

internal suspend fun playVodItem(
    app: SyroRaApp,
    vodItemId: String,
    playlistId: String,
    profileId: String,
    positionMs: Long,
    durationMs: Long,
    completed: Boolean,
) {
    val vod = app.repository.getVodItem(vodItemId)
    // Each check throws IllegalStateException with its message, halting before anything reaches
    // the server.
    check(vod != null) { "This Surge library item is no longer available" }
    val sourceStreamId = vod.sourceStreamId
    check(sourceStreamId != null) { "This Surge item has no server identity" }
    app.surgeSource.updateStreamOptions(playlistId, profileId, sourceStreamId, positionMs, durationMs, completed)
}

/** The vod_player route's Surge progress callback: saves a position with the Surge server for [profileId]. */
internal class PlayVodItem(
    private val app: SyroRaApp,
    private val vodItemId: String,
    private val playlistId: String,
    private val profileId: String,
) : suspend (Long, Long, Boolean) -> Unit {
    override suspend fun invoke(positionMs: Long, durationMs: Long, completed: Boolean) =
        playVodItem(app, vodItemId, playlistId, profileId, positionMs, durationMs, completed)
}
