/*
 * Adapts M3U playlists stored through IptvRepository to the ContentSource interface, and supports
 * only live channels and EPG. Playlist content is opened from a remote URL or a local path by
 * openM3uStream. M3uParser parses it into entity batches, which are filtered by group and
 * converted to DTOs as flow emissions. EPG data comes from an XMLTV stream parsed by XmltvParser,
 * which also hands parsed channel records to the repository while it parses. VOD, series and
 * episode operations throw, and authentication and catch-up return null.
 */
package com.syrora.data.source

import com.syrora.core.AuthSession
import com.syrora.core.ChannelDto
import com.syrora.core.ContentGroup
import com.syrora.core.ContentSource
import com.syrora.core.ProgramDto
import com.syrora.core.ProviderCapability
import com.syrora.core.ProviderManifest
import com.syrora.core.ProviderUserInfo
import com.syrora.core.ResolutionException
import com.syrora.core.SourceType
import com.syrora.core.SyncException
import com.syrora.core.VodEpisodeDto
import com.syrora.core.VodItemDto
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.network.RemoteStreamOpener
import com.syrora.data.parser.EpgStreamOpener
import com.syrora.data.parser.M3uParser
import app.playlist.XmltvParser
import com.syrora.data.repository.IptvRepository
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.io.use
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ContentSource implementation for M3U/M3U8 playlists.
 * Wraps the existing IptvRepository and M3uParser logic
 * behind the provider-agnostic ContentSource interface.
 */
class M3uContentSource(
    private val repository: IptvRepository,
) : ContentSource {

    override val id = "m3u"
    override val displayName = "M3U Playlist"
    override val sourceType = SourceType.M3U
    /**
     * Only LIVE_CHANNELS and EPG are declared, which matches the operations below that do not
     * throw.
     */
    override val manifest = ProviderManifest(
        capabilities = setOf(
            ProviderCapability.LIVE_CHANNELS,
            ProviderCapability.EPG,
        ),
    )

    override suspend fun discoverLiveGroups(): List<ContentGroup> {
        // Group names are read from the first M3U playlist.
        val playlist = repository.getFirstM3uPlaylist() ?: return emptyList()
        // A playlist with neither a URL nor a local path yields an empty group list here, whereas
        // syncChannels throws SyncException for the same case.
        val inputStream = openM3uStream(playlist) ?: return emptyList()
        // use closes the stream once group discovery finishes, even if the parser throws.
        return inputStream.use { stream ->
            M3uParser.discoverGroupNames(stream).map { groupName ->
                ContentGroup(
                    categoryId = groupName,  // Group name IS the ID for M3U
                    name = groupName,
                )
            }
        }
    }

    override suspend fun discoverMovieCategories(): List<ContentGroup> = emptyList()
    override suspend fun discoverSeriesCategories(): List<ContentGroup> = emptyList()

    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ): Flow<List<ChannelDto>> = flow {
        // The lookup runs inside the flow builder, so it happens on collection, and a missing
        // playlist fails the collector with SyncException.
        val playlist = repository.getPlaylist(playlistId)
            ?: throw SyncException("Playlist not found: $playlistId")

        val inputStream = openM3uStream(playlist)
            ?: throw SyncException("No M3U source configured for playlist $playlistId")

        inputStream.use { stream ->
            // M3uParser.parseStream emits batches of ChannelEntity already.
            // We need to collect those and convert to ChannelDto.
            M3uParser.parseStream(stream, playlistId).collect { entityBatch ->
                val filtered = if (selectedGroups != null) {
                    entityBatch.filter { it.groupName in selectedGroups }
                } else {
                    entityBatch
                }
                // Batches that filtering empties are skipped, so collectors never receive an empty
                // list, and each emitted list comes from one parser batch.
                if (filtered.isNotEmpty()) {
                    emit(filtered.map { it.toChannelDto() })
                }
            }
        }
    }

    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ): Flow<List<ProgramDto>> = flow {
        val playlist = repository.getPlaylist(playlistId)
            ?: throw SyncException("Playlist not found: $playlistId")
        val epgUrl = playlist.epgUrl
        // If neither an EPG URL nor a local EPG path is set, the flow completes without emitting
        // anything instead of throwing.
        if (!epgUrl.isNullOrBlank() || !playlist.epgLocalFilePath.isNullOrBlank()) {
            // A non-blank URL wins over the local file, the same priority that openM3uStream
            // applies to playlist content.
            val epgStream = if (!playlist.epgUrl.isNullOrBlank()) {
                EpgStreamOpener.open(playlist.epgUrl)
            } else {
                // A local path ending in ".gz" in any letter case, such as "guide.XML.GZ", is
                // opened as gzipped; any other path is read as plain XML.
                EpgStreamOpener.openLocal(FileInputStream(File(playlist.epgLocalFilePath!!)),
                    isGzipped = playlist.epgLocalFilePath!!.endsWith(".gz", ignoreCase = true))
            }
            // The callback passed to XmltvParser stores parsed EPG channels through
            // repository.insertEpgChannels, while programme batches go to the collector.
            epgStream.use { stream ->
                XmltvParser.parse(stream, playlistId) { repository.insertEpgChannels(playlistId, it) }.collect { programEntities ->
                    if (programEntities.isNotEmpty()) {
                        emit(programEntities.map { it.toProgramDto() })
                    }
                }
            }
        }
    }

    /**
     * Because the throw sits inside flow, calling syncMovies succeeds, and the SyncException only
     * surfaces when the flow is collected.
     */
    override fun syncMovies(playlistId: String, generation: Long, selectedCategories: Set<String>?, batchSize: Int): Flow<List<VodItemDto>> = flow {
        throw SyncException("M3U source does not support VOD")
    }

    override fun syncSeries(playlistId: String, generation: Long, selectedCategories: Set<String>?, batchSize: Int): Flow<List<VodItemDto>> = flow {
        throw SyncException("M3U source does not support series")
    }

    /**
     * Unlike the flow-based sync methods, this throws as soon as it is called.
     */
    override suspend fun fetchSeriesEpisodes(playlistId: String, series: VodItemDto): List<VodEpisodeDto> =
        throw SyncException("M3U source does not support series")

    /**
     * The channel's stored stream URL is returned unchanged, and a null URL becomes a
     * ResolutionException.
     */
    override suspend fun resolveChannelUrl(channel: ChannelDto): String {
        return channel.streamUrl
            ?: throw ResolutionException("Channel has no stream URL")
    }

    override suspend fun resolveVodUrl(item: VodItemDto): String =
        throw ResolutionException("M3U source does not support VOD resolution")

    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String =
        throw ResolutionException("M3U source does not support episode resolution")

    /** Open the M3U content stream (URL takes priority over local file). */
    private fun openM3uStream(playlist: PlaylistEntity): InputStream? {
        // Blank strings count as absent, so a blank URL with a set local path falls through to the
        // local file.
        return when {
            !playlist.m3uUrl.isNullOrBlank() ->
                RemoteStreamOpener.openUrl(playlist.m3uUrl)
            !playlist.localFilePath.isNullOrBlank() ->
                RemoteStreamOpener.openLocal(playlist.localFilePath)
            else -> null
        }
    }

    /**
     * Returns null without reading the session, and resolveCatchupUrl below also returns null for
     * any time range.
     */
    override suspend fun authenticate(session: AuthSession): ProviderUserInfo? = null

    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? = null
}
