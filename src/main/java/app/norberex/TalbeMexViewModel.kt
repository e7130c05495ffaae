/*
 * Loads the sports schedule and matches each event to playable channels of the current playlist,
 * publishing progress through uiState. Matching combines a two-minute cached channel index,
 * per-event hints from the repository and the user's own choices, which are stored as JSON in
 * preferences per profile and playlist. refreshJob and cachedIndex are shared between the load
 * path and saveChosenChannel. saveChosenChannel only acts after a load has built cachedIndex for
 * the same profile and for the playlist shown in uiState.
 */
package app.norberex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.CancellationException
import app.talbemex.ScheduleFetcher
import app.talbemex.SportsEvent
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class TalbeMexViewModel(
    private val sportsDbClient: ScheduleFetcher,
    private val channelRepository: IptvRepository,
    private val settings: AppPreferences,
) : ViewModel() {
    /**
     * Only enabled is read here; every other field takes its constructor default until the first
     * refresh.
     */
    private val _uiState = MutableStateFlow(
        TalbeMexUiState(enabled = settings.prefs.getBoolean("game_night_enabled", true)),
    )
    val uiState: StateFlow<TalbeMexUiState> = _uiState.asStateFlow()

    /**
     * Holds the running load so each new refresh can cancel it, which keeps an older load from
     * overwriting newer state.
     */
    private var refreshJob: Job? = null
    /**
     * Written by loadGameChannels and read by saveChosenChannel to check that a chosen channel
     * belongs to the indexed playlist.
     */
    private var cachedIndex: CachedChannelIndex? = null

    init {
        viewModelScope.launch {
            // Values from both flows are discarded because refreshTalbeMex reads settings itself.
            // collectLatest restarts on every emission from either flow.
            merge(
                settings.playlistFlow.map { },
                settings.countryFlow.map { },
            ).collectLatest {
                // refreshTalbeMex skips its own cancel when the feature is disabled, so this line
                // is what stops a running load in that case.
                refreshJob?.cancel()
                refreshTalbeMex()
            }
        }
    }

    fun refreshTalbeMex() {
        val enabled = settings.prefs.getBoolean("game_night_enabled", true)
        // When disabled, no job starts and events from the last load stay in state; only the two
        // flags change.
        if (!enabled) {
            _uiState.value = _uiState.value.copy(enabled = false, isLoading = false)
            return
        }
        refreshJob?.cancel()
        // Events from the previous load stay until the first partial update replaces them.
        _uiState.value = _uiState.value.copy(
            enabled = true,
            isLoading = true,
            isEmpty = false,
            progress = 0,
            error = null,
        )
        refreshJob = viewModelScope.launch {
            // runCatching also catches CancellationException; it is rethrown below so a cancelled
            // load writes no error state.
            runCatching {
                val playlistId = settings.playlistId.first()
                val events = withContext(Dispatchers.IO) { sportsDbClient.fetchSchedule() }
                val channels = loadGameChannels(playlistId, events) { partial ->
                    _uiState.update { it.copy(events = partial) }
                }
                // Builds a fresh state, so progress, isEmpty and error go back to their
                // constructor defaults.
                _uiState.value = TalbeMexUiState(
                    enabled = true,
                    isLoading = false,
                    events = channels,
                    playlistId = playlistId,
                )
            }.onFailure {
                if (it is CancellationException) throw it
                // The error state carries no playlistId, so saveChosenChannel ignores choices
                // until a load succeeds.
                _uiState.value = TalbeMexUiState(
                    enabled = true,
                    isLoading = false,
                    events = emptyList(),
                    error = it.message,
                )
            }
        }
    }

    private suspend fun loadGameChannels(
        playlistId: String,
        events: List<SportsEvent>,
        onUpdate: suspend (List<TalbeMexMatch>) -> Unit,
    ): List<TalbeMexMatch> {
        // One timestamp serves the cache age, the expiry of saved choices and the hint lookup.
        val now = System.currentTimeMillis()
        // Reuse the channel index for two minutes as long as playlist and profile are unchanged
        val index = cachedIndex
            ?.takeIf {
                // A cache built at time t is reused up to t + 119 999 ms and rebuilt from t + 120
                // 000 ms, or sooner if the playlist or profile changes.
                it.playlistId == playlistId &&
                    it.profileId == settings.profileId.value &&
                    now - it.createdAt < 120_000L
            }
            ?.index
            ?: run {
                val rows = withContext(Dispatchers.IO) { channelRepository.loadBrowserRows(playlistId) }
                // Rows without a playable id never enter the index, so matches always have one.
                val playable = rows.filter { !it.playableChannelId.isNullOrBlank() }
                val built = withContext(Dispatchers.Default) { ChannelIndex(playable) }
                cachedIndex = CachedChannelIndex(playlistId, settings.profileId.value, now, built)
                built
            }
        // Lowercased with Locale.ROOT so the result does not depend on the device locale; a
        // missing value becomes an empty string.
        val cc = settings.prefs.getString("sports_country", "")?.lowercase(Locale.ROOT) ?: ""
        // Malformed JSON yields no saved choices. An entry is skipped when its value is not an
        // object, its channelId is blank or its expiresAt is at or before now; optLong gives 0
        // when the field is missing, so such entries count as expired.
        val manualByEvent = runCatching {
            JSONObject(
                settings.prefs.getString(
                    "game_channels_${settings.profileId.value}_$playlistId",
                    "{}",
                ) ?: "{}",
            )
        }.getOrElse { JSONObject() }
            .let { json ->
                json.keys().asSequence()
                    .mapNotNull { eventId ->
                        val entry = json.optJSONObject(eventId) ?: return@mapNotNull null
                        val channelId = entry.optString("channelId")
                        if (channelId.isBlank() || entry.optLong("expiresAt") <= now) null else eventId to channelId
                    }
                    .toMap()
            }

        val eventHints = withContext(Dispatchers.IO) {
            channelRepository.loadEventChannelHints(playlistId, events, now)
        }
        // Placeholders without channels let the UI list every event before matching finishes.
        val matches = events.map { event ->
            toGameChannel(event = event, matches = emptyList())
        }.toMutableList()
        withContext(Dispatchers.Default) {
            // For each event, a saved choice is added first and index matches after it, so the
            // saved channel leads the list. A copy of the whole list is published after each
            // event, so the UI fills in one game at a time.
            events.forEachIndexed { position, event ->
                val found = ArrayList<MatchedGameChannel>()
                val seen = LinkedHashSet<String>()
                manualByEvent[event.eventId]?.let { channelId ->
                    (index.channelsById[channelId] as ChannelBrowserItem?)?.let { addUniqueChannel(found, seen, playlistId, it) }
                }
                index.match(event, cc, eventHints[event.eventId]).forEach {
                    addUniqueChannel(found, seen, playlistId, it as ChannelBrowserItem)
                }
                matches[position] = matches[position].copy(matchedChannels = found)
                onUpdate(matches.toList())
            }
        }
        return matches
    }

    private fun toGameChannel(event: SportsEvent, matches: List<MatchedGameChannel>): TalbeMexMatch =
        TalbeMexMatch(
            eventId = event.eventId,
            title = event.title,
            kickoffUtcMs = event.kickoffUtcMs,
            league = event.league,
            sport = event.sport,
            status = event.status,
            homeScore = event.homeScore,
            awayScore = event.awayScore,
            venue = event.venue,
            thumbUrl = event.thumbUrl,
            broadcasters = event.channels.map { it.name },
            matchedChannels = matches,
            matchExplanation = null,
        )

    /**
     * Every guard fails silently: a stale cache, another profile, another displayed playlist, an
     * unknown event, or a channel outside this playlist's index.
     */
    fun saveChosenChannel(eventId: String, channel: MatchedGameChannel?) {
        val selection = cachedIndex ?: return
        if (selection.profileId != settings.profileId.value) return
        val playlistId = selection.playlistId
        if (playlistId != uiState.value.playlistId) return
        val event = uiState.value.events.firstOrNull { it.eventId == eventId } ?: return
        if (channel != null &&
            (channel.playlistId != playlistId || !selection.index.channelsById.containsKey(channel.channelId))
        ) {
            return
        }
        val channelId = channel?.channelId
        // A chosen channel stays valid until six hours after kickoff
        val expiresAt = event.kickoffUtcMs + 21_600_000L
        val now = System.currentTimeMillis()

        val prefs = settings.prefs
        val key = "game_channels_${settings.profileId.value}_$playlistId"
        // Expired entries are pruned on every save, so the stored object does not keep old games.
        val json = runCatching { JSONObject(prefs.getString(key, "{}") ?: "{}") }.getOrElse { JSONObject() }
        for (id in json.keys().asSequence().toList()) {
            if ((json.optJSONObject(id)?.optLong("expiresAt") ?: 0L) <= now) {
                json.remove(id)
            }
        }
        // Removed first, so passing null clears the choice.
        json.remove(eventId)
        // A channel is stored only while kickoff + 6 h is still ahead. For a game that kicked off
        // 7 hours ago nothing is stored, but the state below still shows the choice.
        if (!channelId.isNullOrBlank() && expiresAt > now) {
            json.put(eventId, JSONObject().put("channelId", channelId).put("expiresAt", expiresAt))
        }
        // Drops keys in the object's iteration order until at most 100 remain.
        while (json.length() > 100) {
            json.remove(json.keys().next())
        }
        // SharedPreferences apply updates memory at once, so the refresh below already reads the
        // new JSON.
        prefs.edit().putString(key, json.toString()).apply()

        // Clearing a choice reruns the full load so automatic matches come back.
        if (channel == null) {
            refreshTalbeMex()
            return
        }

        // Setting a choice changes only this event's entry and does not reload.
        _uiState.update { state ->
            state.copy(
                events = state.events.map { match ->
                    if (match.eventId == eventId) {
                        match.copy(
                            matchExplanation = "Channel chosen by you for this game",
                            matchedChannels = listOf(channel),
                        )
                    } else {
                        match
                    }
                },
            )
        }
    }

    /**
     * The first channel seen for a playable id wins, so the order of calls sets priority. The
     * playlist id goes into playlistId, and saveChosenChannel checks against it.
     */
    private fun addUniqueChannel(
        target: ArrayList<MatchedGameChannel>,
        seen: LinkedHashSet<String>,
        playlistId: String,
        channel: ChannelBrowserItem,
    ) {
        // Channels without a playable id are skipped; dedup is keyed on that id, not on the row.
        val playableId = channel.playableChannelId ?: return
        if (!seen.add(playableId)) return
        target.add(
            MatchedGameChannel(
                playlistId = playlistId,
                channelId = playableId,
                channelName = channel.group.displayName,
                logoUrl = channel.group.logoUrl,
            ),
        )
    }
}
