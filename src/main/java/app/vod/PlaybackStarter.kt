/*
 * Starts playback of one VOD entry and reports failure through shared Compose state. It first
 * resets the loading, error and current-item state and picks a start position from saved watch
 * progress. It then runs the optional resume, plan and transport steps in order and queues the
 * entry, plus a next episode when one exists, on the player. The stage field records the running
 * step so the catch block can name it in the error text. Coroutine cancellation is rethrown, and
 * every other exception becomes a user message and two log lines.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.media3.datasource.DataSource
import app.diagnostics.PerfTracer
import app.pairing.SurgeHttpException
import app.pairing.SurgeIoException
import app.pairing.SurgeMessageException
import app.player.PlayerManager
import app.repository.PlaylistRepository
import app.work.ChannelMapper
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlin.jvm.internal.Ref
import org.json.JSONException

class PlaybackStarter(
    private val item: VodQueueEntry,
    private val itemCache: MutableMap<String, VodQueueEntry>,
    private val itemId: String?,
    private val restart: Boolean,
    private val repository: PlaylistRepository,
    private val serverId: String,
    private val resumeStep: (suspend () -> Long?)?,
    private val planStep: (suspend () -> String?)?,
    private val transportStep: (suspend () -> DataSource.Factory?)?,
    private val player: PlayerManager,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val currentItem: MutableState<VodQueueEntry?>
) {
    /**
     * Set before each step inside the try, so the catch block reports the step that failed.
     */
    private var stage: String? = null

    suspend operator fun invoke() {
        val trackPlay = item
        loading.value = true
        errorMessage.value = null
        currentItem.value = trackPlay
        // The cache is cleared and reseeded, so it holds only this entry and, later, its next
        // episode.
        itemCache.clear()
        itemCache[trackPlay.mediaId] = trackPlay
        // Defaults to 0, so playback starts at the beginning unless saved progress or the resume
        // step sets a position.
        val positionRef = Ref.LongRef()
        val id = itemId
        if (id != null && !restart) {
            // This lookup runs outside the try, so a database failure reaches the caller and does
            // not set errorMessage.
            val savedPosition = repository.database.watchProgressDao().getByItemId(serverId, id)
            // Resume only past the first 5 s and not within the last 10 s
            if (savedPosition != null && savedPosition.positionMs > 5000L && savedPosition.positionMs < savedPosition.durationMs - 10000) {
                // Example: 3,595,000 of 3,600,000 ms is not below 3,590,000, so playback starts at
                // 0.
                positionRef.element = savedPosition.positionMs
            }
        }
        try {
            stage = "resume"
            if (!restart) {
                // A non-null result overrides the saved position, and null keeps it.
                resumeStep?.invoke()?.let { positionRef.element = it }
            }

            stage = "playback plan"
            // A missing plan step or a null result falls back to the entry's own stream URL.
            val fullUrl = planStep?.let { it.invoke() }
                ?: trackPlay.streamUrl

            val source = VodQueueEntry.withStreamUrl(trackPlay, fullUrl)
            // Republished so observers see the entry with its resolved URL.
            currentItem.value = source

            val allEpisodes = ChannelMapper.createListBuilder()
            allEpisodes.add(source)

            // The queue is the current entry followed by at most one next episode.
            EpisodePlayer.loadNextEpisode(repository, source)?.let {
                itemCache[it.mediaId] = it
                allEpisodes.add(it)
            }

            val list = ChannelMapper.build(allEpisodes)

            stage = "secure transport"
            val dataSourceFactory = transportStep?.invoke()

            stage = "media setup"
            val queue = list.map { it.toMediaItem() }
            player.playQueue(ArrayList(queue), positionRef.element, dataSourceFactory)
            // Cleared only after playQueue returns without throwing.
            loading.value = false

        } catch (exception: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of showing a playback error.
            throw exception
        } catch (exception: Exception) {
            loading.value = false
            // The first matching branch wins, so branch order decides the message for types
            // matched by more than one branch.
            val specificMessage = when (exception) {
                is SurgeIoException -> exception.detail
                is SurgeMessageException -> "The media file is unavailable or its playback mode is unsupported. Check the server's storage."
                is SSLException -> "TLS verification failed. Check the server certificate and trusted fingerprint."
                is JSONException -> "The server playback response has missing or invalid fields."
                is IllegalArgumentException -> "Playback data or player configuration was rejected. This does not establish a fingerprint mismatch."
                is SurgeHttpException -> describeError(exception)
                else -> "The server or media player could not complete this step."
            }

            // Falls back to "startup" when stage holds none of the four step names.
            val label = if (stage in listOf("resume", "playback plan", "secure transport", "media setup")) stage else null
            // Example: an SSLException during transport gives "Failed at secure transport. TLS
            // verification failed… Press Back to return and retry."
            errorMessage.value = "Failed at ${label ?: "startup"}. $specificMessage Press Back to return and retry."

            val message = errorMessage.value!!
            PerfTracer.log(message)

            // With no frame under the package prefix, the location reads "framework.unknown:0".
            val frame = exception.stackTrace.firstOrNull { it.className.startsWith("com.syrora.") }
            val simpleName = exception.javaClass.simpleName
            val fileName = frame?.className ?: "framework"
            val methodName = frame?.methodName ?: "unknown"
            val lineNumber = frame?.lineNumber ?: 0
            val fullStackMessage = "Playback exception: $simpleName; location: $fileName.$methodName:$lineNumber"
            PerfTracer.log(fullStackMessage)
        }
    }
}
