/*
 * Rebuilds a playlist's channel groups after a sync. Channels are bucketed by category plus a
 * normalized name. Each bucket is matched to a stored group built with the same kind of key, which
 * is then updated, or else a new group is built. Each bucket also yields one source draft per
 * channel, and all buckets go to the repository in a single replace call.
 */
package app.sync2

import app.download.VideoQuality
import app.repository.ChannelGroupBatchItem
import app.repository.ChannelGroupSourceDraft
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity

class ChannelGrouper(
    private val repository: PlaylistRepository
) {
    companion object {
        private val countryPrefixPattern = Regex(
            "^(us|uk|ca|de|fr|es|it|pt|ar|tr|nl|be|se|no|dk|fi|pl|cz|sk|hu|ro|bg|hr|rs|si|gr|il|ae|sa|eg|ma|ng|za|ke|et|gh|ci|sn|cm|dz|tn|ly|sd|iq|sy|jo|lb|kw|qa|bh|om|ye|af|pk|in|bd|lk|np|mm|kh|la|th|vn|my|sg|id|ph|cn|jp|kr|tw|hk|mo|au|nz|fj|pg|ws|to|vu|sb|ki|nr|tv|fm|mh|pw):\\s*"
        )
        private val qualityTagPattern = Regex(
            "[\\[\\(](hd|fhd|4k|uhd|720p|1080p|sd|hevc|h265|h264|aac|mp3|mpeg|ts|m3u8)[\\]\\)]"
        )
        private val parenthesizedQualityPattern = Regex(
            "\\(\\s*(?:hd|fhd|4k|uhd|sd|hevc|h265|h264)\\s*\\)"
        )
        private val trailingQualityPattern = Regex(
            "\\s*(?:hd|fhd|4k|uhd|sd)\\s*$"
        )
        private val leadingNumberPattern = Regex("^\\d+\\s*[-–—.]?\\s+")

        private val adultPatterns = listOf(
            Regex("\\b(?:adult|xxx|porn|sex|erotic|playboy|penthouse|hustler|brazzers)\\b", RegexOption.IGNORE_CASE),
            Regex("\\b(?:naughty|nude|naked|fetish|bdsm|onlyfans|fansly)\\b", RegexOption.IGNORE_CASE),
            Regex("(?:^|\\s)18\\+(?:\\s|$)", RegexOption.IGNORE_CASE)
        )

        /**
         * Reduces a name to a lowercase alphanumeric key so that variants of one channel collide.
         * For example, "US: CNN HD" becomes "cnn hd", then "cnn " once the trailing tag is
         * replaced, and finally "cnn".
         */
        private fun normalizeName(name: String): String {
            var n = name.lowercase()
            n = countryPrefixPattern.replace(n, "")
            n = qualityTagPattern.replace(n, " ")
            n = parenthesizedQualityPattern.replace(n, " ")
            n = trailingQualityPattern.replace(n, " ")
            n = leadingNumberPattern.replace(n, "")
            n = n.replace(Regex("\\b(tv|channel|live|stream|feed)\\b"), "")
            n = n.replace(Regex("[^a-z0-9]"), "")
            return n.trim()
        }

        /**
         * Known working ranks above untested, which ranks above known broken.
         */
        private fun workingRank(c: ChannelGrouper, working: Boolean?): Int = when (working) {
            true -> 2
            null -> 1
            false -> 0
        }
    }

    suspend fun groupChannels(playlistId: String, syncTimestamp: Long) {
        val channels = repository.database.channelDao().getChannelsByPlaylist(playlistId)

        // Group key is "<categoryId>:<normalized name>", falling back to the channel id.
        val groups = channels.groupBy { channel ->
            val nameKey = normalizeName(channel.name).ifBlank { channel.id }
            "${channel.categoryId ?: 0L}:${nameKey}"
        }

        // Counts how many incoming buckets share each name key across categories.
        val groupIncomingCountsByName = groups.keys
            .groupingBy { it.substringAfter(":") }
            .eachCount()

        // Stored groups get the same "category:name" keys, so they can be matched by string. A
        // blank normalized name falls back to the preferred source id or the lowercased display
        // name.
        val existingGroups = repository.database
            .channelGroupDao()
            .getByPlaylist(playlistId)
            .associateBy { g ->
                val nameKey = normalizeName(g.displayName).ifBlank { g.preferredSourceId ?: g.displayName.lowercase() }
                "${g.categoryId ?: 0L}:${nameKey}"
            }

        val groupEntities = groups.map { (key, members) ->
            val nameKey = key.substringAfter(":")
            // Prefers a working channel's name, then an untested one with an EPG id, then any EPG
            // id, then any logo. Since groupBy never creates an empty list, first() always has a
            // member.
            val display = members.firstOrNull { it.isWorking == true }?.name
                ?: members.firstOrNull { it.isWorking == null && it.epgId != null }?.name
                ?: members.firstOrNull { it.epgId != null }?.name
                ?: members.firstOrNull { it.logoUrl != null }?.name
                ?: members.first().name

            val logo = members.firstOrNull { it.logoUrl != null }?.logoUrl
            val epg = members.firstOrNull { it.epgId != null }?.epgId
            // Uses the most frequent non-null category among members, or null when none has one.
            val categoryId = members.mapNotNull { it.categoryId }
                .groupBy { it }.maxByOrNull { it.value.size }?.key

            val categoryKey = "${categoryId ?: 0L}:${nameKey}"
            // A stored uncategorized group is used only when this name occurs in exactly one
            // bucket, so it is not matched to several.
            val existing = existingGroups[categoryKey]
                ?: existingGroups["0:${nameKey}"].takeIf { groupIncomingCountsByName[nameKey] == 1 }

            // Keeps the stored preferred source while it is a member not marked broken. Otherwise
            // it picks the highest working rank, and among ties a member with a logo, because
            // false sorts first.
            val preferredSourceId = existing
                ?.preferredSourceId
                ?.takeIf { preferred -> members.any { it.id == preferred && it.isWorking != false } }
                ?: members.minWithOrNull(compareByDescending<ChannelEntity> { workingRank(this, it.isWorking) }.thenBy { it.logoUrl == null })?.id

            // Copying keeps an existing group's other fields, including isAdult, and keeps its old
            // logo, EPG id and category when the bucket has none.
            val group = existing?.copy(
                displayName = display,
                logoUrl = logo ?: existing.logoUrl,
                epgId = epg ?: existing.epgId,
                preferredSourceId = preferredSourceId,
                categoryId = categoryId ?: existing.categoryId,
                updatedAt = syncTimestamp
            ) ?: ChannelGroupEntity(
                playlistId = playlistId,
                displayName = display,
                logoUrl = logo,
                epgId = epg,
                preferredSourceId = preferredSourceId,
                isAdult = adultPatterns.any { it.containsMatchIn(display) },
                categoryId = categoryId,
                updatedAt = syncTimestamp
            )

            // Quality comes from the name, then the stream URL, then the source stream id, using
            // the first that is not UNKNOWN.
            val sources = members.map { channel ->
                ChannelGroupSourceDraft(
                    channelId = channel.id,
                    quality = detectQuality(channel.name).takeIf { it != VideoQuality.UNKNOWN }
                        ?: detectQuality(channel.streamUrl).takeIf { it != VideoQuality.UNKNOWN }
                        ?: detectQuality(channel.sourceStreamId).takeIf { it != VideoQuality.UNKNOWN }
                        ?: VideoQuality.UNKNOWN,
                    isWorking = channel.isWorking,
                    lastVerified = channel.lastTestedTimestamp
                )
            }

            ChannelGroupBatchItem(group, sources)
        }

        repository.replaceGroupsForPlaylist(playlistId, groupEntities, syncTimestamp)
    }
}
