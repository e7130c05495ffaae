/*
 * Matches playlist channels to EPG IDs by comparing each channel's name with the names of channels
 * in the same playlist that already carry an EPG ID. All matches are written in one batch update.
 * The candidate index is built once per call. It groups normalized names by full string for exact
 * lookup, and by their first three characters to narrow fuzzy scoring through FuzzyEpgMatcher.
 * Channels with a custom EPG override are skipped, and manual matches store such an override.
 * Statistics count a playlist's channels by stored confidence.
 */
package com.syrora.data.epg

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.repository.ChannelEpgMatchUpdate
import com.syrora.data.repository.IptvRepository
import kotlin.math.abs

class EpgMatcherService(
    private val repository: IptvRepository
) {
    suspend fun matchChannelsToEpg(
        playlistId: String,
        channels: List<ChannelEntity>,
        onProgress: (current: Int, total: Int) -> Unit = { _, _ -> }
    ): List<EpgMatchResult> {
        val results = mutableListOf<EpgMatchResult>()

        // Get all playlist channels that carry an EPG ID, keyed by that ID
        val channelsWithEpg = repository.getChannelsByPlaylist(playlistId)
            .filter { it.epgId != null }
            .associateBy({ it.epgId!! }, { it.name })

        // Each EPG name is normalized once here, so the per-channel loop never normalizes
        // candidates again.
        val indexedEpgs = channelsWithEpg.map { (epgId, name) ->
            IndexedEpgName(
                epgId = epgId,
                name = name,
                normalized = FuzzyEpgMatcher.normalize(name)
            )
        }
        val epgByNormalized = indexedEpgs.groupBy { it.normalized }
        // Buckets by the first three normalized characters, so "bbcone" files under "bbc". Names
        // shorter than three characters key by the whole string. A candidate whose prefix differs
        // from the channel's is never fuzzy-scored.
        val epgByPrefix = indexedEpgs.groupBy { it.normalized.take(PREFIX_LENGTH) }

        val batchUpdates = mutableListOf<ChannelEpgMatchUpdate>()
        val overrides = repository.getAllOverrides()
        // Hash set so the membership test in the loop is constant time per channel.
        val customizedChannelIds = overrides.asSequence()
            .filter { it.customEpgId != null }
            .map { it.channelId }
            .toHashSet()

        channels.forEachIndexed { index, channel ->
            if ((index + 1) % 50 == 0 || index == channels.lastIndex) {
                onProgress(index + 1, channels.size)
            }

            // Check for custom override first
            if (channel.id in customizedChannelIds) {
                // Overridden channels get no result and no batch update, so this pass never
                // overwrites a manually chosen EPG ID.
                return@forEachIndexed
            }

            // Exact match on the normalized name, otherwise fuzzy match by name
            val normalizedChannelName = FuzzyEpgMatcher.normalize(channel.name)
            // Equal normalized names win outright at 1.0 and skip scoring. A name that normalizes
            // to empty matches nothing here.
            val exactMatch = epgByNormalized[normalizedChannelName]?.firstOrNull()?.takeIf { normalizedChannelName.isNotEmpty() }
            val bestMatch = exactMatch?.let { EpgMatchResult(it.epgId, 1.0f) }
                ?: FuzzyEpgMatcher.findBestMatchWithConfidence(
                    channelName = channel.name,
                    epgNames = run {
                        // Candidates must share the three-character prefix and differ in
                        // normalized length by at most 6. Only the first 100 in bucket order are
                        // kept. For example, "espn" (4) against "espnnews" (8) passes the length
                        // check.
                        val prefixCandidates = epgByPrefix[normalizedChannelName.take(PREFIX_LENGTH)].orEmpty()
                        prefixCandidates.asSequence()
                            .filter { abs(it.normalized.length - normalizedChannelName.length) <= MAX_LENGTH_DIFFERENCE }
                            .take(MAX_FUZZY_CANDIDATES)
                            .associate { it.epgId to it.name }
                    }
                )

            // A null result means no candidate scored at least 0.70, and the channel's stored EPG
            // data is left untouched.
            if (bestMatch != null) {
                results.add(bestMatch)
                batchUpdates.add(ChannelEpgMatchUpdate(channel.id, bestMatch.epgId, bestMatch.confidence))
            }
        }

        // One batch write after the loop. It is reached even when no channel matched.
        repository.updateChannelEpgBatch(batchUpdates)
        return results
    }

    suspend fun setManualEpgMatch(channelId: String, epgId: String) {
        // Copying an existing override keeps its other fields. Without one, a fresh override for
        // the channel is created.
        val existing = repository.getOverride(channelId) ?: OverrideEntity(channelId)
        repository.upsertOverride(
            existing.copy(customEpgId = epgId)
        )
        // Also mark the channel's EPG match as fully confident
        repository.updateChannelEpgConfidence(channelId, 1.0f)
    }

    suspend fun getUnmatchedChannels(playlistId: String): List<ChannelEntity> {
        return repository.getUnmatchedChannels(playlistId)
    }

    suspend fun getLowConfidenceChannels(playlistId: String): List<ChannelEntity> {
        return repository.getLowConfidenceChannels(playlistId)
    }

    // Get match statistics
    suspend fun getMatchStats(playlistId: String): MatchStats {
        val channels = repository.getChannelsByPlaylist(playlistId)
        // The 0.95 and 0.7 cutoffs equal the HIGH and LOW thresholds in FuzzyEpgMatcher.
        val highConfidence = channels.count { it.epgId != null && it.epgConfidence >= 0.95f }
        val mediumConfidence = channels.count {
            it.epgId != null &&
                it.epgConfidence >= 0.7f &&
                it.epgConfidence <= 0.94f
        }
        val noMatch = channels.count { it.epgId == null && it.epgConfidence < 0.7f }

        return MatchStats(
            total = channels.size,
            highConfidence = highConfidence,
            lowConfidence = mediumConfidence,
            unmatched = noMatch
        )
    }
}

private data class IndexedEpgName(
    val epgId: String,
    val name: String,
    val normalized: String
)

private const val PREFIX_LENGTH = 3

private const val MAX_FUZZY_CANDIDATES = 100

private const val MAX_LENGTH_DIFFERENCE = 6
