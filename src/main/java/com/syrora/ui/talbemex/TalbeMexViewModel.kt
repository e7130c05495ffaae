/*
 * Loads a day's sports schedule from SportsDbClient and publishes it at once, then matches each
 * event's broadcaster names against playable channels of a live playlist and republishes the
 * events with those channels in batches. refresh runs from init and on demand, and cancels the
 * previous run's job before launching a new one. Matching first tries an exact lookup on the
 * normalized channel name, then a fuzzy match over candidates found through a token index,
 * accepting only MEDIUM confidence or better. A schedule cache in the companion object lets a
 * newly created instance start populated.
 */
package com.syrora.ui.talbemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.epg.FuzzyEpgMatcher
import com.syrora.data.epg.MatchConfidence
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.data.sportsdb.SportsDbClient
import com.syrora.data.sportsdb.SportsEvent
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TalbeMexViewModel(
    private val sportsDbClient: SportsDbClient,
    private val repository: IptvRepository,
    private val preferences: AppPreferences,
) : ViewModel() {

    private companion object {
        /**
         * Caps how many token-matched channels are handed to the fuzzy matcher for one broadcaster
         * name.
         */
        const val MAX_FUZZY_CANDIDATES = 250
        /** Upper bound of matched channels per event. */
        const val MAX_MATCHED_CHANNELS = 5
        /**
         * Progress is reported every 8 events and after the last one; for 20 events it fires after
         * events 8, 16 and 20.
         */
        const val PROGRESS_BATCH_SIZE = 8
        /** How long a cached schedule may seed a newly created screen. */
        const val UI_CACHE_TTL_MS = 30 * 60_000L

        /** Schedule shared across ViewModel instances. */
        @Volatile var cachedSchedule: List<TalbeMexMatch>? = null
        @Volatile var cachedScheduleAt: Long = 0L

        /**
         * Tokens dropped by matchTokens so generic words do not link unrelated channels to each
         * other.
         */
        val MATCH_STOP_WORDS = setOf("tv", "hd", "fhd", "uhd", "4k", "live", "channel", "network")
    }

    /**
     * The cache is used only while the feature is enabled and the cache is younger than 30
     * minutes; otherwise the state starts empty. The refresh from init sets isLoading again either
     * way.
     */
    private val _state = MutableStateFlow(
        // Seed from the shared cache so the screen starts already populated.
        cachedSchedule
            ?.takeIf { preferences.talbeMexEnabled && System.currentTimeMillis() - cachedScheduleAt < UI_CACHE_TTL_MS }
            ?.let { schedule -> TalbeMexUiState(enabled = true, isLoading = false, events = schedule, lastUpdatedAt = cachedScheduleAt) }
            ?: TalbeMexUiState(enabled = preferences.talbeMexEnabled)
    )
    val state: StateFlow<TalbeMexUiState> = _state.asStateFlow()
    /**
     * Kept so that a later refresh can cancel an earlier run before it overwrites newer results.
     */
    private var refreshJob: Job? = null

    init {
        refresh()
    }

    /**
     * 1. Loads today's schedule and shows it right away.
     * 2. Then matches the events to channels of the live playlist and adds them progressively.
     */
    fun refresh() {
        // When disabled, any events already shown stay in the state; only the flags change.
        if (!preferences.talbeMexEnabled) {
            _state.value = _state.value.copy(enabled = false, isLoading = false)
            return
        }
        refreshJob?.cancel()
        _state.value = _state.value.copy(
            enabled = true,
            isLoading = true,
            isMatchingChannels = false,
            matchedEventCount = 0,
            error = null,
        )

        refreshJob = viewModelScope.launch {
            try {
                // Game Night follows the user's last active live playlist, falling back to the
                // first playlist.
                val playlistId = resolveLivePlaylist()

                val scheduled = withContext(Dispatchers.IO) {
                    sportsDbClient.daySchedule(preferences.sportsDbApiKey)
                }
                // Phase 1: the schedule without matched channels. Phase 2 fills in the channels
                // matched to the user's playlist.
                val phase1 = scheduled.map { it.toTalbeMexMatch(matched = emptyList()) }
                // The shared cache holds the phase-1 list without matched channels, so a screen
                // seeded from it shows no channels until its own matching finishes.
                cachedSchedule = phase1
                cachedScheduleAt = System.currentTimeMillis()
                val phase1UpdatedAt = System.currentTimeMillis()
                // Replaces the whole state, so matchedEventCount falls back to its default;
                // isMatchingChannels is true only when phase 2 is about to run.
                _state.value = TalbeMexUiState(
                    enabled = true,
                    isLoading = false,
                    isMatchingChannels = playlistId != null && scheduled.isNotEmpty(),
                    error = null,
                    events = phase1,
                    lastUpdatedAt = phase1UpdatedAt,
                    selectedPlaylistId = playlistId,
                )

                // Without a playlist or with an empty schedule, phase 1 is the final result.
                if (playlistId != null && scheduled.isNotEmpty()) {
                    val finalMatches = resolveMatchedChannels(playlistId, scheduled) { progressive, matched ->
                        _state.update {
                            it.copy(
                                isMatchingChannels = true,
                                matchedEventCount = matched,
                                events = progressive,
                            )
                        }
                    }
                    // finalMatches holds one entry per scheduled event, so matchedEventCount ends
                    // at the number of events processed, including events with no channels.
                    _state.update {
                        it.copy(
                            isMatchingChannels = false,
                            matchedEventCount = finalMatches.size,
                            events = finalMatches,
                            lastUpdatedAt = System.currentTimeMillis(),
                        )
                    }
                }
            } catch (e: Throwable) {
                // Rethrowing keeps coroutine cancellation, such as from a newer refresh, from
                // being shown as an error.
                if (e is CancellationException) throw e
                val message = e.message
                _state.value = _state.value.copy(
                    isLoading = false,
                    isMatchingChannels = false,
                    error = message ?: "Game Night could not load today's schedule",
                )
            }
        }
    }

    /**
     * A null or blank stored ID falls back to the repository's first playlist; the result is null
     * when that is null too.
     */
    private suspend fun resolveLivePlaylist(): String? {
        return preferences.lastLivePlaylistId?.takeIf { it.isNotBlank() }
            ?: repository.getFirstPlaylistId()
    }

    private suspend fun resolveMatchedChannels(
        playlistId: String,
        scheduled: List<SportsEvent>,
        onProgress: (List<TalbeMexMatch>, Int) -> Unit,
    ): List<TalbeMexMatch> {
        val allChannels = withContext(Dispatchers.IO) {
            repository.getAllBrowserItems(playlistId, limit = 50_000)
        }
        // Only channels with a resolvable ID are actually playable.
        val channels = allChannels.filter { !it.playableChannelId.isNullOrBlank() }
        // Building the index groups and tokenizes every channel, so it runs on the CPU-bound
        // dispatcher.
        val index = withContext(Dispatchers.Default) { ChannelMatchIndex(channels) }
        // Shared across all events, so a broadcaster name repeated in many events is fuzzy-matched
        // once. getOrPut treats a stored null as absent, so names that found no match are
        // recomputed.
        val matchCache = HashMap<String, ChannelBrowserItem?>()
        val preferredCountry = preferences.sportsCountry.lowercase(Locale.ROOT)
        // Starts as unmatched copies so each progress snapshot keeps the full event list in
        // schedule order.
        val matchedEvents = scheduled.map { it.toTalbeMexMatch(emptyList()) }.toMutableList()

        withContext(Dispatchers.Default) {
            scheduled.forEachIndexed { eventIndex, event ->
                val ordered = event.channels.sortedByDescending {
                    it.country.lowercase(Locale.ROOT) == preferredCountry
                }
                val matches = mutableListOf<MatchedGameChannel>()
                val seenChannelIds = mutableSetOf<String>()
                // Deduplicates by playable channel ID, so two broadcaster names resolving to the
                // same channel add one entry.
                fun addIfUnused(match: ChannelBrowserItem?) {
                    val item = match ?: return
                    val channelId = item.playableChannelId ?: return
                    if (!seenChannelIds.add(channelId)) return
                    matches += MatchedGameChannel(
                        playlistId = playlistId,
                        channelId = channelId,
                        displayName = item.group.displayName,
                        logoUrl = item.group.logoUrl,
                    )
                }

                for (channel in ordered) {
                    // Each iteration adds at most one channel, so the list never exceeds five.
                    if (matches.size >= MAX_MATCHED_CHANNELS) break
                    val normalized = FuzzyEpgMatcher.normalize(channel.name)
                    // An exact normalized-name hit skips fuzzy matching and takes the first
                    // channel with that name. A name that normalizes to empty has no exact hit.
                    val exact = index.exact[normalized]?.firstOrNull()?.takeIf { normalized.isNotEmpty() }
                    if (exact != null) {
                        addIfUnused(exact)
                        continue
                    }
                    // Candidates are keyed by group ID string, unique after distinctBy, and the
                    // best match's epgId is mapped back to its item.
                    val resolved = matchCache.getOrPut(normalized) {
                        val candidates = index.candidatesFor(channel.name)
                        FuzzyEpgMatcher.findBestMatchWithConfidence(
                            channelName = channel.name,
                            epgNames = candidates.associate { it.group.groupId.toString() to it.group.displayName },
                        )?.takeIf { FuzzyEpgMatcher.getConfidenceLevel(it.confidence) >= MatchConfidence.MEDIUM }
                            ?.let { best -> candidates.firstOrNull { it.group.groupId.toString() == best.epgId } }
                    }
                    addIfUnused(resolved)
                }

                // Replaces this event's placeholder in place, keeping its position.
                matchedEvents[eventIndex] = event.toTalbeMexMatch(matches)
                val processed = eventIndex + 1
                if (processed % PROGRESS_BATCH_SIZE == 0 || eventIndex == scheduled.lastIndex) {
                    // toList gives the callback a snapshot that later writes to matchedEvents do
                    // not change.
                    onProgress(matchedEvents.toList(), processed)
                }
            }
        }
        return matchedEvents
    }

    private class ChannelMatchIndex(channels: List<ChannelBrowserItem>) {
        /**
         * Grouped into lists because several channels can normalize to the same name;
         * resolveMatchedChannels takes the first.
         */
        val exact: Map<String, List<ChannelBrowserItem>> = channels.groupBy {
            FuzzyEpgMatcher.normalize(it.group.displayName)
        }
        /**
         * Inverted index from each display-name token to the channels containing it.
         */
        private val byToken: Map<String, List<ChannelBrowserItem>> = buildMap<String, MutableList<ChannelBrowserItem>> {
            channels.forEach { channel ->
                matchTokens(channel.group.displayName).forEach { token ->
                    getOrPut(token) { mutableListOf() }.add(channel)
                }
            }
        }

        /**
         * Collects channels sharing any token, in token order, keeps each group once, and caps the
         * list at 250.
         */
        fun candidatesFor(channelName: String): List<ChannelBrowserItem> =
            matchTokens(channelName)
                .flatMap { byToken[it].orEmpty() }
                .distinctBy { it.group.groupId }
                .take(MAX_FUZZY_CANDIDATES)

        /**
         * Example: "Sky Sports Main Event HD" lowercases and splits into sky, sports, main, event,
         * hd; "hd" is shorter than three characters and is dropped. Letters outside a-z also act
         * as separators.
         */
        private fun matchTokens(name: String): List<String> =
            name.lowercase(Locale.ROOT)
                .split(Regex("[^a-z0-9]+"))
                .filter { it.length >= 3 && it !in MATCH_STOP_WORDS }
                .distinct()
    }

    /**
     * broadcasters lists every name from the event, whether or not it matched a channel.
     */
    private fun SportsEvent.toTalbeMexMatch(matched: List<MatchedGameChannel>) = TalbeMexMatch(
        eventId = eventId,
        title = title,
        kickoffUtcMs = kickoffUtcMs,
        league = league,
        sport = sport,
        status = status,
        homeScore = homeScore,
        awayScore = awayScore,
        venue = venue,
        thumbUrl = thumbUrl,
        broadcasters = channels.map { it.name },
        matchedChannels = matched,
    )
}
