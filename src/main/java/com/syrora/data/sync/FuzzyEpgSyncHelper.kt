package com.syrora.data.sync

import com.syrora.data.epg.FuzzyEpgMatcher
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.flow.first

/**
 * Fuzzy EPG matching as a post-sync step.
 * Matches un-mapped channels to EPG channels by title similarity.
 */
class FuzzyEpgSyncHelper(
    private val repository: IptvRepository
) {

    /**
     * For channels without an effective or provider EPG ID, attempt fuzzy matching
     * against provided EPG channel names.
     */
    suspend fun matchUnmappedChannels(
        playlistId: String,
        epgChannelNames: Map<String, String>
    ) {
        // The flow is read once, so this is a single snapshot. Channels that already have an
        // effective or a provider EPG ID are never changed here.
        val unmapped = repository.observeFilteredChannels(
            playlistId = playlistId,
            groupName = null,
            query = null
        ).first()
            .filter { overrides ->
                overrides.effectiveEpgId == null && overrides.channel.epgId == null
            }

        for (overrides in unmapped) {
            // Runs once per channel, against the full name map each time.
            val bestEpgId = FuzzyEpgMatcher.findBestMatch(
                overrides.displayName,
                epgChannelNames
            )
            // When no match is found the channel keeps no EPG ID; nothing is written or cleared.
            if (bestEpgId != null) {
                repository.setCustomEpgId(overrides.channel.id, bestEpgId)
            }
        }
    }
}
