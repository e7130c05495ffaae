/*
 * Builds one RegionalRow per service in the state's category, pairing each service with the
 * channels it may use and its saved choice. Services come from the view model's items plus saved
 * custom choices in this category. A custom service offers only its single saved channel. Every
 * other service matches playlist channels by normalized name against its aliases. A row is flagged
 * when a saved choice exists but matches none of its options.
 */
package app.lineup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.regional.RegionalChannel
import app.regional.RegionalService
import app.regional.RegionalUtils
import java.util.regex.Pattern

class MergeChannelsJob(
    private val initialState: RegionalLineupState,
    private val viewModel: LineupViewModel,
) : suspend (CoroutineScope) -> List<RegionalRow> {

    override suspend operator fun invoke(scope: CoroutineScope): List<RegionalRow> {
        // A saved choice whose serviceId starts with "custom:" and whose category matches becomes
        // a service with feed policy "custom" and no aliases, named "Added channel" when it has no
        // custom name.
        val customServices = initialState.choices
            .filter { it.serviceId.startsWith("custom:") && it.customCategory == initialState.category }
            .map { ch ->
                RegionalService(
                    ch.serviceId,
                    ch.customName ?: "Added channel",
                    initialState.category,
                    false,
                    "custom",
                    emptyList<String>(),
                )
            }

        val servicesInCategory = viewModel.items
            .filter { it.category == initialState.category }
            .plus(customServices)

        return servicesInCategory.map { service ->
            scope.coroutineContext.ensureActive()
            val saved = initialState.choices.firstOrNull { it.serviceId == service.id }
            val savedPlaylistId = initialState.playlistId

            val options = if (service.feedPolicy == "custom") {
                val customChoice = saved
                    ?.takeIf { savedPlaylistId == null || it.playlistId == savedPlaylistId }
                if (customChoice == null)  {
					emptyList<RegionalChannel>()
				} else {
                    viewModel.repository.getChannel(customChoice.channelId)
                        ?.let { listOf(RegionalChannel(it.id, it.playlistId, it.name, it.epgId)) }
                        .orEmpty()
                }
            } else {
                // With no selected playlist, channels from every playlist in the state are
                // searched.
                val customServiceEntities = initialState.playlists
                    .filter { savedPlaylistId == null || it.playlistId == savedPlaylistId }

                val m3uChannels = customServiceEntities
                    .flatMap { viewModel.repository.getChannelsByPlaylist(it.playlistId) }

                // Keep channels whose normalized name matches one of the service's aliases, then drop duplicate ids and sort.
                m3uChannels
                    .filter { channel ->
                        val displayName = channel.name.trim()
                        // A channel name with a country prefix is rejected unless it also has the
                        // US prefix.
                        if (!RegionalUtils.US_PREFIX.containsMatchIn(displayName) && RegionalUtils.COUNTRY_PREFIX.containsMatchIn(displayName)) {
                            return@filter false
                        }
                        // Strips the US prefix and a leading "4K:" or "4K|" tag, in any case,
                        // before normalizing.
                        val cleanedDisplayName = RegionalUtils.US_PREFIX.replace(displayName, "")
                            .replace(Pattern.compile("^4K\\s*[:|]\\s*", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).toRegex(), "")
                        val normalizedChannel = RegionalUtils.normalizeKey(cleanedDisplayName)
                        val nameOk = service.aliases.any { alias ->
                            val normalizedAlias = RegionalUtils.normalizeKey(alias)
                            when {
                                normalizedChannel == normalizedAlias -> true
                                // The trailing space means alias "abc" never matches channel
                                // "abcd". For "abc xyz", the remainder "xyz" must match
                                // QUALITY_TAGS_ONLY, unless the service is a local affiliate and
                                // the raw name had the US prefix.
                                normalizedChannel.startsWith("$normalizedAlias ") -> {
                                    val remainder = normalizedChannel.removePrefix(normalizedAlias).trim()
                                    RegionalUtils.QUALITY_TAGS_ONLY.matches(remainder) ||
                                        service.feedPolicy == "local_affiliate" && RegionalUtils.US_PREFIX.containsMatchIn(displayName)
                                }
                                else -> false
                            }
                        }
                        nameOk
                    }
                    .distinctBy { it.id }
                    .sortedWith(compareBy({ it.rawOrder }, { it.name }))
                    .map { RegionalChannel(it.id, it.playlistId, it.name, it.epgId) }
            }

            // The selection must match both channel id and playlist id. The last RegionalRow
            // argument is true when a saved choice exists but no option matches it.
            val selectedChannel = saved?.let { match ->
                options.firstOrNull { it.id == match.channelId && it.playlistId == match.playlistId }
            }
            RegionalRow(service, options, selectedChannel, saved != null && selectedChannel == null)
        }
    }
}
