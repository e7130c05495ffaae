/*
 * Builds a playlist's channel groups by bucketing its channels under a category key plus a
 * normalized name, then reconciles each bucket with the stored group of the same key. deduplicate
 * drives the flow: it loads channels, buckets them with groupByNormalizedName, and indexes stored
 * groups by groupKey, which builds the same key shape. For each bucket it picks a display name,
 * category, preferred source and per-source quality, then writes every group to the repository in
 * one replace call. normalizeForDedup and the companion regexes decide which names merge.
 */
package com.syrora.data.sync

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.Quality
import com.syrora.data.repository.ChannelGroupBatchItem
import com.syrora.data.repository.ChannelGroupSourceDraft
import com.syrora.data.repository.IptvRepository

/**
 * Runtime channel deduplicator, in-memory.
 *
 * Channels are grouped by category and normalized name only (no tvg-id, no URL dedup, no heuristics).
 */
class ChannelDeduplicator(
    private val repository: IptvRepository
) {
    /** Groups the playlist's channels and replaces its channel groups with the result. */
    suspend fun deduplicate(playlistId: String, generation: Long) {
        val channels = repository.getChannelsByPlaylist(playlistId)
        val grouped = groupByNormalizedName(channels)
        // Counts how many buckets share a normalized name across categories. For example, "news"
        // in categories 3 and 7 gives a count of 2, so neither bucket may claim a stored "0:news"
        // group at the fallback lookup.
        val keyCounts = grouped.keys.groupingBy { it.substringAfter(":") }.eachCount()
        // associateBy keeps the last stored group when two of them produce the same key.
        val existingGroups = repository.getChannelGroupsByPlaylist(playlistId).associateBy(::groupKey)

        val groups = grouped.map { (key, group) ->
            val groupName = key.substringAfter(":")
            val displayName = selectRepresentative(group).name
            val logoUrl = group.firstNotNullOfOrNull { it.logoUrl }
            val epgId = group.firstNotNullOfOrNull { it.epgId }
            // Bucket keys map a null category to 0, so a bucket's channels share one category id
            // or have none. A "5:bbc" bucket yields 5, and a "0:bbc" bucket of null ids yields
            // null.
            val categoryId = group.mapNotNull { it.categoryId }
                .groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
            // Tries the exact key first. It falls back to an uncategorized stored group only when
            // the name is unique across buckets.
            val existing = existingGroups["${categoryKey(categoryId)}:$groupName"]
                ?: existingGroups["0:$groupName"]?.takeIf { keyCounts[groupName] == 1 }
            // Keeps the stored preferred source only if it is still in this bucket and not marked
            // failing (null counts as usable). Otherwise it picks the best source again.
            val preferred = existing?.preferredSourceId?.takeIf { preferredId ->
                group.any { it.id == preferredId && it.isWorking != false }
            } ?: selectBestSource(group)?.id

            // Reusing the stored entity keeps its identity and any unlisted fields. The stored
            // logo, EPG id and category survive when the bucket has none. isNsfw is computed only
            // for new groups.
            val entity = existing?.copy(
                displayName = displayName,
                logoUrl = logoUrl ?: existing.logoUrl,
                epgId = epgId ?: existing.epgId,
                preferredSourceId = preferred,
                categoryId = categoryId ?: existing.categoryId,
                lastSeenGeneration = generation
            ) ?: ChannelGroupEntity(
                playlistId = playlistId,
                displayName = displayName,
                logoUrl = logoUrl,
                epgId = epgId,
                preferredSourceId = preferred,
                isNsfw = isNsfwChannel(displayName),
                categoryId = categoryId,
                lastSeenGeneration = generation
            )

            // Builds one source draft per channel in the bucket.
            ChannelGroupBatchItem(
                group = entity,
                sources = group.map {
                    ChannelGroupSourceDraft(
                        channelId = it.id,
                        quality = detectQuality(it),
                        isWorking = it.isWorking,
                        lastTestedTimestamp = it.lastTestedTimestamp
                    )
                }
            )
        }
        repository.replaceChannelGroups(playlistId, generation, groups)
    }

    /** Group channels by normalized name only (no tvg-id, no URL). */
    private fun groupByNormalizedName(channels: List<ChannelEntity>): Map<String, MutableList<ChannelEntity>> {
        val groups = mutableMapOf<String, MutableList<ChannelEntity>>()
        for (ch in channels) {
            // A name that normalizes to blank falls back to the channel id, so such channels never
            // merge. For example, "HD" becomes "" after the trailing-quality strip.
            val normalized = normalizeForDedup(ch.name).ifBlank { ch.id }
            val key = "${categoryKey(ch.categoryId)}:$normalized"
            groups.getOrPut(key) { mutableListOf() }.add(ch)
        }
        return groups
    }

    private fun groupKey(group: ChannelGroupEntity): String {
        // Mirrors the bucket key so stored groups line up with new buckets. The blank fallback
        // uses the preferred source id, which equals the channel id used for blank names when that
        // channel was preferred.
        val normalized = normalizeForDedup(group.displayName).ifBlank {
            group.preferredSourceId ?: group.displayName.lowercase()
        }
        return "${categoryKey(group.categoryId)}:$normalized"
    }

    private fun categoryKey(categoryId: Long?): Long = categoryId ?: 0L

    /** Normalize channel name for grouping: strip prefixes, quality tags, tokens, normalize case. */
    fun normalizeForDedup(name: String): String {
        // Lowercasing must come first because every pattern is lowercase. Trace "US: 001 - CNN
        // HD": the country strip leaves "001 - cnn hd", the trailing strip leaves "001 - cnn ",
        // the number strip leaves "cnn ", and the final pass leaves "cnn".
        var n = name.lowercase()
        // Strip country prefixes ("US: ", "UK: ", "CA: " etc.)
        n = COUNTRY_PREFIX.replace(n, "")
        // Strip quality indicators in brackets/parens
        n = BRACKET_QUALITY.replace(n, " ")
        // Catches parentheses with inner spaces, such as "( hd )", which the bracket pattern
        // misses.
        n = PAREN_QUALITY.replace(n, " ")
        // Strip standalone quality words at end
        n = TRAILING_QUALITY.replace(n, " ")
        // Strip channel numbers (e.g. "1  ", "001 - ")
        n = CHANNEL_NUMBER_PREFIX.replace(n, "")
        // Strip generic words that don't distinguish channels
        n = n.replace(Regex("\\b(tv|channel|live|stream|feed)\\b"), "")
        // Remove non-alphanumeric (keep letters + digits)
        n = n.replace(Regex("[^a-z0-9]"), "")
        return n.trim()
    }

    /**
     * Prefers a working channel, then an untested one with EPG, then any with EPG, then any with a
     * logo, and finally the first channel. The last step throws on an empty list, but buckets are
     * never empty.
     */
    private fun selectRepresentative(channels: List<ChannelEntity>): ChannelEntity {
        return channels.firstOrNull { it.isWorking == true }
            ?: channels.firstOrNull { it.isWorking == null && it.epgId != null }
            ?: channels.firstOrNull { it.epgId != null }
            ?: channels.firstOrNull { it.logoUrl != null }
            ?: channels.first()
    }

    /**
     * The first of name, stream URL and source stream id that yields a known quality wins.
     */
    private fun detectQuality(channel: ChannelEntity): Quality {
        return QualityNormalizer.detectQuality(channel.name)
            .takeUnless { it == Quality.UNKNOWN }
            ?: QualityNormalizer.detectQuality(channel.streamUrl)
                .takeUnless { it == Quality.UNKNOWN }
                ?: QualityNormalizer.detectQuality(channel.sourceStreamId)
                .takeUnless { it == Quality.UNKNOWN }
            ?: Quality.UNKNOWN
    }

    /**
     * Ranks by health, then by the ordinal of the quality detected from the name. maxWithOrNull
     * keeps the earlier channel on ties and returns null only for an empty list.
     */
    private fun selectBestSource(channels: List<ChannelEntity>): ChannelEntity? =
        channels.maxWithOrNull(
            compareBy<ChannelEntity> { healthRank(it.isWorking) }
                .thenBy { QualityNormalizer.detectQuality(it.name).ordinal }
        )

    /**
     * Working outranks untested, which outranks failing.
     */
    private fun healthRank(isWorking: Boolean?): Int = when (isWorking) {
        true -> 2
        null -> 1
        false -> 0
    }

    /** NSFW check for channel names. */
    private fun isNsfwChannel(name: String): Boolean {
        // Matching ignores case. "18+" counts only when whitespace or the string edge surrounds
        // it.
        return NSFW_PATTERNS.any { it.containsMatchIn(name) }
    }

    companion object {
        // ── Country/provider prefix stripping ──
        private val COUNTRY_PREFIX = Regex(
            "^(us|uk|ca|de|fr|es|it|pt|ar|tr|nl|be|se|no|dk|fi|pl|cz|sk|hu|ro|bg|hr|rs|si|gr|il|ae|sa|eg|ma|ng|za|ke|et|gh|ci|sn|cm|dz|tn|ly|sd|iq|sy|jo|lb|kw|qa|bh|om|ye|af|pk|in|bd|lk|np|mm|kh|la|th|vn|my|sg|id|ph|cn|jp|kr|tw|hk|mo|au|nz|fj|pg|ws|to|vu|sb|ki|nr|tv|fm|mh|pw):\\s*"
        )

        // ── Quality tag stripping (brackets) ──
        private val BRACKET_QUALITY = Regex("[\\[\\(](hd|fhd|4k|uhd|720p|1080p|sd|hevc|h265|h264|aac|mp3|mpeg|ts|m3u8)[\\]\\)]")
        private val PAREN_QUALITY = Regex("\\(\\s*(?:hd|fhd|4k|uhd|sd|hevc|h265|h264)\\s*\\)")

        // ── Trailing quality words ──
        private val TRAILING_QUALITY = Regex("\\s*(?:hd|fhd|4k|uhd|sd)\\s*$")

        // ── Channel number prefix ──
        private val CHANNEL_NUMBER_PREFIX = Regex("^\\d+\\s*[-–—.]?\\s+")

        // ── NSFW patterns (applied to channel names) ──
        private val NSFW_PATTERNS = listOf(
            Regex("\\b(?:adult|xxx|porn|sex|erotic|playboy|penthouse|hustler|brazzers)\\b", RegexOption.IGNORE_CASE),
            Regex("\\b(?:naughty|nude|naked|fetish|bdsm|onlyfans|fansly)\\b", RegexOption.IGNORE_CASE),
            Regex("(?:^|\\s)18\\+(?:\\s|$)", RegexOption.IGNORE_CASE),
        )
    }
}
