package app.repository

import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.credentials.CredentialStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import com.syrora.data.db.model.ChannelBrowserItem

@Singleton
class PlaylistRepository @Inject constructor(
    private val database: AppDatabase,
    private val credentialStore: CredentialStore,
    private val playlistSource: PlaylistSource,
    private val settingsStore: SettingsStore,
    private val favoritesStore: FavoritesStore,
    private val changeNotifier: ChangeNotifier,
    private val channelSource: ChannelSource,
) {
    /**
     * EPG id por grupo de canales. Si el canal fuente tiene fila de guía se usa su
     * EPG id efectivo; si no la tiene, el epgId del grupo.
     */
    suspend fun loadEpgIdPairs(channels: List<ChannelBrowserItem>): Map<Long, String> {
        // Rows are fetched once per playlist, so each lookup is scoped to that playlist's source
        // names.
        val playlistForChannel = channels.groupBy { it.group.playlistId }
        val allRows = playlistForChannel.flatMap { (playlistId, items) ->
            val sourceNames = items.mapNotNull { it.playableSourceName }
            fetchGuideChannelsByIds(playlistId, sourceNames)
        }
        val overridesByName = allRows.associateBy { it.channel.id }

        return channels.mapNotNull { item ->
            val override = item.playableSourceName?.let { overridesByName[it] }
            // A matching guide row wins even when its effectiveTvgId is null; the group epgId is
            // only the fallback when no row exists.
            val tvgId = if (override != null) override.effectiveTvgId else item.group.epgId
            // Groups with no id from either place are left out; if two items share a groupId, the
            // later one wins in toMap.
            if (tvgId != null) item.group.groupId to tvgId else null
        }.toMap()
    }

    /**
     * Elige la fuente de un grupo con el score más alto (50 si no tiene métricas),
     * descartando los canales excluidos y las fuentes marcadas como no funcionales.
     */
    suspend fun pickBestSourceForGroup(groupId: Long, excludeSourceNames: Set<String>): ChannelGroupSourceEntity? {
        val groupSourceDao = database.channelGroupSourceDao()
        val sources = groupSourceDao.getByGroupId(groupId)
            .filter { it.channelId !in excludeSourceNames && it.isWorking != false }

        val withScores = sources.map { source ->
            val metrics = database.sourceMetricsDao().getByChannelId(source.channelId)
            // Unmeasured sources score 50, so scores 70, none and 30 give 70, 50 and 30, and the
            // 70 source is picked.
            val score = metrics?.score ?: 50.0f
            source to score
        }

        // Null when every source was filtered out.
        return withScores.maxWithOrNull(compareBy { it.second })?.first
    }

    /**
     * Devuelve los channelId de los canales de todos los grupos marcados isNsfw
     * en este playlist.
     */
    suspend fun getNsfwChannelIds(playlistId: String): List<String> {
        // first() takes one snapshot of the flow rather than observing it.
        val adultGroupIds = database.channelGroupDao().observeGroupsWithSources(playlistId, true)
            .first()
            .filter { it.group.isNsfw }
            .flatMap { groupWithSources -> groupWithSources.sources.map { it.channelId } }
        // A channel in several nsfw groups would otherwise repeat.
        return adultGroupIds.distinct()
    }

    suspend fun buildStreamUrl(channel: ChannelEntity): String {
        val directUrl = channel.streamUrl
        // A direct URL needs no playlist or credentials.
        if (directUrl != null) {
            return directUrl
        }

        val streamId = channel.sourceStreamId
            ?: throw IllegalStateException("Channel has no playable source")
        val extension = channel.streamExtension ?: "ts"
        val playlist = database.playlistDao().getById(channel.playlistId)
            ?: throw IllegalStateException("Playlist not found")
        val credentials = credentialStore.getCredentials(channel.playlistId)
            ?: throw IllegalStateException("Credentials not found")

        // Trimming keeps "base/" from producing "base//live/...". With stream 42 and no extension,
        // the result is "base/live/user/pass/42.ts".
        val serverUrl = playlist.serverUrl?.trimEnd('/') ?: throw IllegalStateException("Server URL not configured")
        return StringBuilder()
            .append(serverUrl)
            .append("/live/")
            .append(credentials.username)
            .append("/")
            .append(credentials.password)
            .append("/")
            .append(streamId)
            .append(".")
            .append(extension)
            .toString()
    }
}
