/*
 * Runs a full channel sync for one playlist. Channels are streamed from the playlist's registered
 * content source into ChannelImportCollector under a new generation number. Once import succeeds,
 * rows from older generations are deleted and the timestamp is updated. The channels are then
 * grouped, category references are checked, and the new generation and sync time are stored.
 * Import failures are logged, recorded and rethrown with a readable reason. A later health check
 * is best-effort and only logged if it fails. The steps must run in this order: the stored
 * generation moves forward only after the earlier steps all succeed.
 */
package app.sync2

import android.util.Log
import androidx.room.withTransaction
import app.chain.ConnectionException
import app.chain.ContentSourceRegistry
import app.chain.UnknownSourceException
import com.syrora.data.credentials.CredentialStore
import app.dao.AppDaoAdapter
import app.repository.ChannelGroupSyncCoroutine
import app.repository.PlaylistRepository
import app.xtream.XtreamDataException
import D0.CancellationSignal2
import J3.MatchOptions
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

internal class ChannelSyncJob(
    private val context: AppDaoAdapter,
    private val playlistId: String,
) {

    suspend fun sync() {
        val repos = context.primary as PlaylistRepository
        // An unknown playlist ends the sync silently, with no phase update and no error recorded.
        val playlist = repos.getPlaylistById(playlistId) ?: return
        // The new generation is one above the stored one, so 7 becomes 8. Every later step works
        // with this value, but it is stored on the playlist only near the end.
        val selectedSyncGeneration = playlist.syncGeneration + 1L
        Log.d("ChannelSyncService", "Starting sync for playlist: ${playlist.displayName} (generation $selectedSyncGeneration)")

        updatePhase(SyncPhase.CHANNELS, playlist.displayName)
        val selectedGroups = repos.selectedLiveGroups(playlistId)
        // An explicit pluginId takes precedence. Otherwise the lowercase name of the source type
        // is used as the registry key, so XTREAM becomes "xtream".
        val sourceId = playlist.pluginId ?: playlist.sourceType.name.lowercase()
        // This counter is shared with the collector and read after collection ends. The item index
        // gets a new counter at 0 for each sync.
        val channels = Ref.IntRef()
        try {
            val source = (context.registry as ContentSourceRegistry).sources[sourceId]
                ?: throw UnknownSourceException("No ContentSource registered for $sourceId")
            source.streamChannels(playlistId, selectedSyncGeneration, selectedGroups, 250)
                .collect(ChannelImportCollector(context, channels, Ref.IntRef(), selectedSyncGeneration))
        } catch (error: Exception) {
            // Cancellation is passed on unchanged so that coroutine cancellation does not get
            // reported as an import failure.
            if (error is CancellationException) throw error
            Log.e("ChannelSyncService", "Channel import failed for ${playlist.displayName}", error)
            // The branches are checked in order and the first match wins. Any unlisted type falls
            // to the last branch; an IllegalStateException, for example, gives "Source data could
            // not be imported (IllegalStateException)".
            val reason = when (error) {
                is XtreamDataException -> error.message ?: "Provider returned unreadable Xtream data"
                is UnknownHostException -> "Could not find the provider server (DNS or network error)"
                is SocketTimeoutException -> "Provider timed out"
                is ConnectException -> "Could not connect to the provider server"
                is SSLException -> "Secure connection to the provider failed"
                is JSONException -> "Provider returned data the app could not read"
                is ConnectionException -> error.message?.takeIf { !it.isBlank() }
                    ?: "Source configuration is incomplete"
                else -> "Source data could not be imported (${error::class.simpleName ?: "unknown error"})"
            }
            markError("Import failed: $reason")
            // Rethrowing stops the sync here, so stale deletion, grouping and the generation
            // update never run after a failed import.
            throw CancellationSignal2(reason, error)
        }

        // This total counts only channels that survived the URL exclusion. An empty source, or one
        // whose channels were all excluded, throws before stale rows are deleted, so the
        // previously imported channels stay in place.
        if (channels.element == 0) {
            Log.w("ChannelSyncService", "Source returned 0 channels")
            throw RuntimeException("Source returned 0 channels for ${playlist.displayName}")
        }

        // This runs only after a non-empty import, so older rows are removed only once replacement
        // rows exist.
        repos.database.channelDao().deleteStaleChannels(playlistId, selectedSyncGeneration)

        Log.d("ChannelSyncService", "Assigning logical categories...")
        updatePhase(SyncPhase.CATEGORIES, playlist.displayName)
        repos.updateTimestamp(playlistId, selectedSyncGeneration)

        Log.d("ChannelSyncService", "Running channel deduplication...")
        updatePhase(SyncPhase.DEDUP, playlist.displayName)
        ChannelGrouper(repos).groupChannels(playlistId, selectedSyncGeneration)

        repos.validateCategoryReferences(playlistId)
        // The generation is stored only after deletion, grouping and validation finish. An
        // exception before this point leaves the old generation on the playlist.
        repos.database.playlistDao().updateSyncGeneration(playlistId, selectedSyncGeneration)
        repos.database.playlistDao().updateSyncTime(playlistId, System.currentTimeMillis())

        // Any failure other than cancellation is logged as a warning and skipped, so the sync
        // still completes.
        try {
            Log.d("ChannelSyncService", "Running bounded channel health check...")
            updatePhase(SyncPhase.HEALTH_CHECK, playlist.displayName)
            val checker = ChannelHealthChecker(repos, context.secondary as CredentialStore)
            // The result is cast to a map keyed by Long with nullable Boolean values. true, false
            // and null are counted as working, dead and unknown.
            val results = withContext(
                Dispatchers.IO,
                RunBlockingBody(checker, playlistId, MatchOptions(1)),
            ) as Map<Long, Boolean?>
            val healthyCount = Ref.IntRef()
            val unhealthyCount = Ref.IntRef()
            val unknownCount = Ref.IntRef()
            for (result in results.values) {
                when (result) {
                    true -> healthyCount.element++
                    false -> unhealthyCount.element++
                    null -> unknownCount.element++
                }
            }
            repos.database.withTransaction(ChannelGroupSyncCoroutine(results, repos))
            Log.d("ChannelSyncService", "Health check results: ${healthyCount.element} working, ${unhealthyCount.element} dead, ${unknownCount.element} unknown")
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Log.w("ChannelSyncService", "Health check skipped for ${playlist.displayName}: ${error.message}", error)
        }

        // These counts serve only the completion log line.
        val finalChannels = repos.database.channelDao().getChannelsByPlaylist(playlistId).size
        val finalCategories = repos.database.channelGroupDao().getCount(playlistId).toInt()
        Log.d("ChannelSyncService", "Sync complete: $finalChannels channels -> $finalCategories groups")
    }
}
