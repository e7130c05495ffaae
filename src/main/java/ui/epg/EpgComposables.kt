package ui.epg

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.PlayerManager
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.epg.EpgGridViewModel
import java.text.DateFormat
import java.util.Date

// EpgGuideScreen block (part-navdest): the epg route's guide, written from its one caller
// (NavDestinationContent) over the built EpgGridViewModel.

/**
 * The guide of one source: a row per channel with its programmes in the window at their start
 * times; choosing a row plays that channel through [onPlayChannel] (channel id, playlist id),
 * choosing an ended programme on a channel with catch-up plays it through [onPlayCatchup], and
 * "Match guide" opens guide matching. The recording and repair callbacks and the last played
 * channel have no slot here yet: the grid pieces that took them are not built.
 */
@Composable
fun EpgGuideScreen(
    viewModel: EpgGridViewModel,
    playerManager: PlayerManager,
    onPlayChannel: (String, String) -> Unit,
    onPlayCatchup: (String, Long, Long) -> Unit,
    onScheduleProgram: (String, String, String, ProgramEntity, Long, Long) -> Unit,
    onCancelSchedule: (Long) -> Unit,
    onOpenEpgMatch: () -> Unit,
    onRepairChannel: (String, String) -> Unit,
    lastPlayedChannelId: String?,
    onLastPlayedHandled: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    val now = System.currentTimeMillis()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("Guide", style = MaterialTheme.typography.headlineSmall)
        TextButton(onClick = onOpenEpgMatch) { Text("Match guide") }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading && state.rows.isEmpty()) Text("Loading guide…")
        LazyColumn {
            items(state.rows, key = { it.channel.channel.id }) { row ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { onPlayChannel(row.channel.channel.id, row.channel.channel.playlistId) }
                        .padding(vertical = 8.dp)
                ) {
                    Text(row.channel.displayName, style = MaterialTheme.typography.titleMedium)
                    // The row's programmes in the window, each at its start time; an ended one on a
                    // channel with catch-up plays from the archive.
                    row.programs.forEach { p ->
                        val catchup = row.canBuildCatchup && p.endTime <= now
                        Text("${timeFormat.format(Date(p.startTime))} ${p.title}", style = MaterialTheme.typography.bodyMedium,
                            modifier = if (catchup) Modifier.clickable { onPlayCatchup(row.channel.channel.id, p.startTime, p.endTime) } else Modifier)
                    }
                    if (row.programs.isEmpty()) Text("No guide data", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
