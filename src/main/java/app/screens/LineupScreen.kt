/*
 * Draws the lineup from LineupViewModel's state flow and keeps no state of its own. Every button
 * either calls the view model (changeSource, selectChannel, search) or hands an id to the onBack,
 * onOpenGuide or onRepair callbacks. Each new state emission recomposes the screen. A match is set
 * by calling selectChannel with a channel and cleared by calling it with null, so one method
 * serves the candidate buttons, the search results and Remove.
 */
@file:JvmName("LineupScreen")

package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lineup.LineupViewModel

/**
 * The regional lineup for the active profile: each service of the lineup with the source channel
 * matched to it, its other candidates, and a search to add a channel by hand. Choosing a source
 * reloads the match; a matched channel can be removed or sent to guide repair; the guide of the
 * source opens from here.
 */
@Composable
fun show(
    viewModel: LineupViewModel,
    onBack: () -> Unit,
    onOpenGuide: (playlistId: String) -> Unit,
    onRepair: (playlistId: String, channelId: String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onBack) { Text("Back") }
            Text("Regional lineup")
            // The guide button exists only while the state names a playlist, and it captures that
            // id when composed.
            state.playlistId?.let { id -> Button(onClick = { onOpenGuide(id) }) { Text("Open guide") } }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one button per source, and the source already shown is disabled, so
            // changeSource never runs for it. A null list shows no buttons.
            state.playlists.orEmpty().forEach { playlist ->
                Button(onClick = { viewModel.changeSource(playlist.playlistId) }, enabled = playlist.playlistId != state.playlistId) { Text(playlist.displayName) }
            }
        }
        state.message?.let { Text(it) }
        // The loading text and the rows can show together, because rows are not hidden while
        // loading.
        if (state.loading) Text("Loading…")
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Rows are keyed on the service id, so a row keeps its place across reloads. Two rows
            // with the same id would make LazyColumn throw.
            items(state.rows, key = { it.service.id }) { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${row.service.name}: ${row.selected?.name ?: "no match"}")
                    // This is copied to a local so the null check smart-casts and the Correct
                    // guide lambda sees the same channel that was drawn.
                    val selected = row.selected
                    if (selected != null) {
                        Button(onClick = { viewModel.selectChannel(row.service, null) }) { Text("Remove") }
                        Button(onClick = { onRepair(selected.playlistId, selected.id) }) { Text("Correct guide") }
                    } else {
                        // Candidate buttons appear only for an unmatched service.
                        row.candidates.forEach { candidate ->
                            Button(onClick = { viewModel.selectChannel(row.service, candidate) }) { Text(candidate.name) }
                        }
                    }
                }
            }
        }
        OutlinedTextField(value = state.addQuery.orEmpty(), onValueChange = viewModel::search, label = { Text("Search channels to add") })
        state.addResults.orEmpty().forEach { channel ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(channel.name)
                // A result can only fill the first unmatched row in list order. For example, with
                // A matched and B and C unmatched, every result offers "Use for B". Once all rows
                // match, results show with no button.
                state.rows.firstOrNull { it.selected == null }?.let { row ->
                    Button(onClick = { viewModel.selectChannel(row.service, channel) }) { Text("Use for ${row.service.name}") }
                }
            }
        }
    }
}
