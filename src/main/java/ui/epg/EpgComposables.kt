/*
 * Builds the guide screen from EpgGridViewModel's state and routes taps into the built grid
 * actions or the callbacks. A single nullable composable held in state is the screen's only dialog
 * slot, so the PIN prompt and the recording dialog replace each other. Programme strips are placed
 * by converting milliseconds in the time window to dp.
 */
package ui.epg

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.PlayerManager
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.components.PinEntryDialog
import com.syrora.ui.epg.EpgGridViewModel
import com.syrora.ui.epg.EpgProgramCatchupAction
import com.syrora.ui.epg.EpgProgramScheduleAction
import com.syrora.ui.epg.EpgRowPreviewAction
import com.syrora.ui.epg.EpgScope
import com.syrora.ui.epg.ScheduleRecordingDialog
import java.text.DateFormat
import java.util.Date

// EpgGuideScreen block (part-navdest): the epg route's guide, written from its one caller
// (NavDestinationContent) over the built EpgGridViewModel and the built grid pieces.

/**
 * The guide of one source: scope, time-shift and zoom controls over a row per channel with its
 * programmes laid out on the window's time line at [EpgGridUiState.dpPerMinute]. Choosing a row
 * plays that channel through [onPlayChannel] (channel id, playlist id); choosing a programme runs
 * the built [EpgProgramCatchupAction] (an ended one plays through [onPlayCatchup]) and
 * [EpgProgramScheduleAction] (a future one opens [ScheduleRecordingDialog] and records through
 * [onScheduleProgram], a scheduled one is cancelled through [onCancelSchedule]); an NSFW row asks
 * the parental PIN first. Each row can be made favourite or hidden; "Match guide" opens guide
 * matching. [onRepairChannel] and the last played channel ([lastPlayedChannelId],
 * [onLastPlayedHandled]) have no slot: the grid pieces that took them are not built (the view
 * model already puts the last played channel first). Reminders have none either: neither the view
 * model nor the route holds one for the guide.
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
    // The clock is read once per recomposition, and the actions built below judge ended and future
    // programmes against this value.
    val now = System.currentTimeMillis()
    // The open dialog: the parental PIN, or the recording's paddings.
    var dialog by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    // On success the dialog is cleared before then() runs. This order means a continuation that
    // opens the recording dialog is not wiped out by the clear.
    val askPin = { then: () -> Unit -> dialog = { PinEntryDialog("Enter PIN", { dialog = null }, { dialog = null; then() }, viewModel::verifyPin) } }
    // When both bounds are present, that span plays as catch-up. Otherwise the live channel plays,
    // and only that path uses the playlist id.
    val onRequestPin = { channelId: String, playlistId: String, start: Long?, end: Long? ->
        askPin { if (start != null && end != null) onPlayCatchup(channelId, start, end) else onPlayChannel(channelId, playlistId) }
    }
    val schedule = { channelId: String, playlistId: String, channelName: String, program: ProgramEntity ->
        dialog = { ScheduleRecordingDialog(program, channelName, { before, after ->
            dialog = null
            // Paddings widen the span. Start 3_600_000 and end 7_200_000, with before 120_000 and
            // after 300_000, record from 3_480_000 to 7_500_000.
            onScheduleProgram(channelId, playlistId, channelName, program, program.startTime - before, program.endTime + after)
        }, { dialog = null }) }
    }
    // The scroll state is held above the list so the horizontal offset outlives rows that the
    // LazyColumn drops while scrolling.
    val scroll = rememberScrollState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("Guide", style = MaterialTheme.typography.headlineSmall)
        Row {
            TextButton(onClick = onOpenEpgMatch) { Text("Match guide") }
            EpgScope.entries.forEach { TextButton({ viewModel.selectScope(it) }, enabled = it != state.scope) { Text(it.label) } }
        }
        Row {
            TextButton({ viewModel.shiftWindow(-30) }) { Text("Earlier") }
            TextButton(viewModel::jumpToNow) { Text("Now") }
            TextButton({ viewModel.shiftWindow(30) }) { Text("Later") }
            // Zoom steps by a factor of 1.5: at 4 dp per minute, zooming out gives about 2.67 and
            // zooming in gives 6. Any limits lie in setZoom.
            TextButton({ viewModel.setZoom(state.dpPerMinute / 1.5f) }) { Text("Zoom out") }
            TextButton({ viewModel.setZoom(state.dpPerMinute * 1.5f) }) { Text("Zoom in") }
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The loading note shows only while there are no rows, so during a reload the old rows
        // stay on screen without it.
        if (state.isLoading && state.rows.isEmpty()) Text("Loading guide…")
        LazyColumn {
            items(state.rows, key = { it.channel.channel.id }) { row ->
                val isLocked = row.isNsfw && viewModel.isPinRequired()
                // A row is locked only when it is NSFW and the view model currently requires the
                // PIN.
                val catchup = EpgProgramCatchupAction(row, now, isLocked, onRequestPin, onPlayCatchup)
                // This action gets both routes to the recording dialog, one behind the PIN prompt
                // and one direct through schedule, along with isLocked.
                val record = EpgProgramScheduleAction(state, now, onCancelSchedule, isLocked, { c, p, n, program -> askPin { schedule(c, p, n, program) } }, row, schedule)
                // The row's click action gets the PIN route and a fallback that plays the row's
                // channel with its playlist id.
                Column(
                    Modifier.fillMaxWidth()
                        .clickable(onClick = EpgRowPreviewAction(isLocked, onRequestPin, row) { onPlayChannel(it.channel.channel.id, it.channel.channel.playlistId) })
                        .padding(vertical = 8.dp)
                ) {
                    Row {
                        Text(row.channel.displayName, style = MaterialTheme.typography.titleMedium)
                        val favorite = row.channel.isFavorite == true
                        TextButton({ viewModel.setFavorite(row.channel.channel.id, !favorite) }) { Text(if (favorite) "Unfavorite" else "Favorite") }
                        TextButton({ viewModel.hideChannel(row.channel.channel.id) }) { Text("Hide") }
                    }
                    // The row's programmes in the window, each at its start time and as wide as its
                    // minutes in the window; all rows scroll together.
                    Box(Modifier.horizontalScroll(scroll).width(((state.windowEnd - state.windowStart) / 60_000f * state.dpPerMinute).dp)) {
                        // The strip is the window's length in minutes times the zoom, so a 3-hour
                        // window at 4 dp per minute is 720 dp wide.
                        row.programs.forEach { p ->
                            val from = maxOf(p.startTime, state.windowStart)
                            // A programme is marked as scheduled when its internal id is in the
                            // view model's scheduled set.
                            val scheduled = if (p.internalId in state.scheduledProgramIds) " · Scheduled" else ""
                            // Each programme is placed from its start clipped to the window. In a
                            // window from 18:00 at 4 dp per minute, an 18:30 programme sits 120 dp
                            // in. One running 17:30 to 19:00 starts at 0 and is 60 minutes, or 240
                            // dp, wide, while its label keeps the real start. A click runs
                            // catch-up first, then record.
                            Text("${timeFormat.format(Date(p.startTime))} ${p.title}$scheduled", style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.offset(((from - state.windowStart) / 60_000f * state.dpPerMinute).dp)
                                    .width(((minOf(p.endTime, state.windowEnd) - from) / 60_000f * state.dpPerMinute).dp)
                                    .clickable { catchup(p); record(p) })
                        }
                    }
                    if (row.programs.isEmpty()) Text("No guide data", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
    // The open dialog, if any, is composed last, after the whole guide.
    dialog?.invoke()
}
