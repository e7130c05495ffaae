/*
 * Draws the Game Night screen from the view model's uiState: the navigation rail, a header with
 * refresh, a status line and one row per game. Every choice made in a row goes back through the
 * callbacks, so the caller carries out tuning, reminders and recording.
 */
package talbemex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.norberex.MatchedGameChannel
import app.norberex.TalbeMexMatch
import app.norberex.TalbeMexViewModel
import app.player.PlayerManager
import com.syrora.ui.components.AppNavigationRail
import com.syrora.ui.components.AppRailDestination
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The formatter is built once, with the locale that is current when the file is first loaded. A
 * kickoff at 19:30 prints as 7:30 PM in an English locale.
 */
private val TIME_FORMAT = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())

/**
 * Game Night: today's games from the premium schedule, each with the channels of the playlist
 * matched to it. A matched channel tunes it (its siblings from the same playlist go along for
 * surfing); each game can be reminded, auto-tuned or recorded 5 minutes before kickoff. The
 * schedule's error (e.g. that premium access is required) is shown in place of the games.
 */
@Composable
internal fun TalbeMexScreen(
    viewModel: TalbeMexViewModel,
    player: PlayerManager,
    onTuneChannel: (MatchedGameChannel, List<String>) -> Unit,
    initialChannelId: String?,
    onInitialChannelHandled: () -> Unit,
    onScheduleAutoTune: (TalbeMexMatch, MatchedGameChannel) -> Unit,
    onScheduleReminder: (TalbeMexMatch, MatchedGameChannel?) -> Unit,
    onScheduleRecord: (TalbeMexMatch, MatchedGameChannel) -> Unit,
    onHome: () -> Unit,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onRecordings: () -> Unit,
    onSettings: () -> Unit,
    onBack: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // Any back press on this screen goes to onBack instead of the system's default.
    BackHandler(onBack = onBack)
    // The channel last played from here is handed back once; the list shows it among the matches.
    LaunchedEffect(initialChannelId) { if (initialChannelId != null) onInitialChannelHandled() }
    Row(Modifier.fillMaxSize()) {
        // The rail gets its own remembered FocusRequester, and moving right from the rail runs no
        // action.
        AppNavigationRail(
            activeDestination = AppRailDestination.LIVE,
            onHome = onHome, onLiveTv = onLiveTv, onMovies = onMovies, onSeries = onSeries,
            onSearch = onSearch, onRecordings = onRecordings, onSettings = onSettings,
            focusRequester = remember { FocusRequester() }, onMoveRight = {},
        )
        Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Game Night")
                Text("Today's Games")
                Button(onClick = viewModel::refreshTalbeMex) { Text("Refresh games") }
            }
            val error = state.error
            // Branch order matters. Disabled wins, then a first load with nothing to show, then
            // the error, then an empty list. Loading while games are already on hand shows no
            // message.
            when {
                !state.enabled -> Text("Game Night is disabled. Enable it in Settings.")
                state.isLoading && state.events.isEmpty() -> Text("Loading today's games\u2026")
                error != null -> {
                    Text("Couldn't load today's games.")
                    Text(error)
                    Button(onClick = viewModel::refreshTalbeMex) { Text("Retry") }
                }
                state.events.isEmpty() -> Text("No games returned for the supported leagues today. Coverage may be incomplete.")
            }
            // The list is drawn under every branch, so games that are already loaded stay visible
            // beside an error or the disabled note.
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Event ids key the rows, so each row's state follows its game across refreshes.
                // Two games with the same id would make the list throw.
                items(state.events, key = { it.eventId }) { match ->
                    GameRow(match, onTuneChannel, onScheduleAutoTune, onScheduleReminder, onScheduleRecord)
                }
            }
        }
    }
}

@Composable
private fun GameRow(
    match: TalbeMexMatch,
    onTuneChannel: (MatchedGameChannel, List<String>) -> Unit,
    onScheduleAutoTune: (TalbeMexMatch, MatchedGameChannel) -> Unit,
    onScheduleReminder: (TalbeMexMatch, MatchedGameChannel?) -> Unit,
    onScheduleRecord: (TalbeMexMatch, MatchedGameChannel) -> Unit,
) {
    // The first matched channel is the one that the reminder, auto-tune and record actions use.
    val first = match.matchedChannels.firstOrNull()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Kickoff is stored in UTC milliseconds and shown in the device's zone, so 00:30 UTC reads
        // 7:30 PM at UTC−5.
        val time = Instant.ofEpochMilli(match.kickoffUtcMs).atZone(ZoneId.systemDefault()).format(TIME_FORMAT)
        Text("$time  ${match.title}")
        // Missing parts are dropped, so a null league shows only the sport, and two nulls give an
        // empty line.
        Text(listOfNotNull(match.league, match.sport).joinToString(" \u2022 "))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (first == null) Text("No channel match")
            match.matchedChannels.forEach { channel ->
                // The chosen channel goes first, then its siblings from the same playlist.
                val surf = (listOf(channel) + match.matchedChannels.filter { it.playlistId == channel.playlistId && it != channel })
                    .map { it.channelId }.filter { it.isNotBlank() }
                // Surf holds the chosen id first, then its playlist siblings, with blank ids
                // dropped (the chosen one's too). Choosing C when A and C are on p1 and B is on p2
                // gives [C, A].
                Button(onClick = { onTuneChannel(channel, surf) }) { Text("Watch now on ${channel.channelName}") }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A reminder needs no channel, so it is offered even when first is null.
            Button(onClick = { onScheduleReminder(match, first) }) { Text("Remind me 5 min before") }
            // Auto-tune and recording both need a channel, so they appear only when there is a
            // match.
            if (first != null) {
                Button(onClick = { onScheduleAutoTune(match, first) }) { Text("Tune in 5 min before") }
                Button(onClick = { onScheduleRecord(match, first) }) { Text("Record game \u2014 available after beta") }
            }
        }
    }
}
