/*
 * Draws the guide matching screen from one collected EpgMatchUiState and turns every tap into a
 * view model call. The paging buttons step the queue, and Auto-match runs EpgAutoMatcher over the
 * view model. Tapping a channel writes it into mutableState as the selected channel and starts a
 * guide search for its name. Tapping a guide result saves it with setManualMatch against that
 * channel's id. The composable keeps no state of its own: the selection, query, candidates and
 * queue page all come back through uiState, so both columns redraw from whatever the view model
 * emits next.
 */
@file:JvmName("HomeScreenKt")
@file:JvmMultifileClass

package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.channels.state.EpgAutoMatcher
import app.channels.state.EpgMatchUiState
import app.channels.state.EpgMatchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Guide matching for one source: the queue of unmatched and low-confidence channels, page by page;
 * the automatic matcher for the queue; and, for the chosen channel, a search of guide ids whose
 * pick is saved as a manual match.
 */
@Composable
fun EpgMatchScreen(viewModel: EpgMatchViewModel, onBack: () -> Unit) {
    // Each emission of uiState recomposes the screen; selected is read once per composition, so
    // the guide column and its clicks use the channel chosen when it was drawn.
    val state by viewModel.uiState.collectAsState()
    val selected = state.selectedChannel
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onBack) { Text("Back") }
            Text("Guide matching")
            // The counts line appears only once matchStats is non-null.
            state.matchStats?.let { Text("${it.unmatched} unmatched, ${it.lowConfidence} low confidence of ${it.total}") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Launched in the view model's own scope, so the matcher keeps running if this screen
            // leaves composition; the button is disabled while isLoading is true, but that does
            // not stop a run already started.
            Button(onClick = { viewModel.viewModelScope.launch { EpgAutoMatcher(viewModel).run() } }, enabled = !state.isLoading) { Text("Auto-match") }
            // Paging is bounded by the state: Previous is off on page 0, and Next is on only when
            // hasNextQueuePage is true; stepPage gets the signed step.
            Button(onClick = { viewModel.stepPage(-1) }, enabled = state.queuePage > 0) { Text("Previous channels") }
            Button(onClick = { viewModel.stepPage(1) }, enabled = state.hasNextQueuePage) { Text("Next channels") }
        }
        state.message?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            LazyColumn(Modifier.weight(1f)) {
                // Rows are keyed by channel id, so each row keeps its identity when the queue page
                // changes.
                items(state.channels, key = { it.id }) { channel ->
                    Text(
                        "${channel.name} · ${channel.epgId ?: "no guide"}",
                        Modifier.clickable {
                            // 16381 keeps every field but the selected channel.
                            viewModel.mutableState.update { EpgMatchUiState.`copy$default`(it, null, channel, null, null, null, null, 0, false, 0, false, false, null, null, 16381) }
                            // The search starts at page 0 with the channel's name as the query,
                            // after the channel has been written as selected.
                            viewModel.searchGuides(0, channel.name)
                        }.padding(8.dp),
                    )
                }
            }
            if (selected != null) {
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Guide for ${selected.name}")
                    // Every keystroke searches again from page 0 with the new text; the field
                    // shows state.searchQuery rather than a local value.
                    OutlinedTextField(value = state.searchQuery, onValueChange = { viewModel.searchGuides(0, it) }, label = { Text("Search guides") })
                    // At most one page of 50 guides.
                    state.guideCandidates.forEach { guide ->
                        Text(
                            "${guide.displayName} (${guide.epgId})" + if (guide.hasListings) "" else " · no listings",
                            Modifier.clickable { viewModel.setManualMatch(selected.id, guide.epgId) }.padding(8.dp),
                        )
                    }
                }
            }
        }
    }
}
