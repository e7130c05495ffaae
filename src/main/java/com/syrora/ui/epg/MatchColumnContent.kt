/*
 * Renders the panel for matching one channel to an EPG entry: a title, a search field, a Hide
 * button and a list of search results. The search field uses two focus stages for D-pad use. The
 * wrapping Box takes focus first, and clicking it sets isSearchActive, which makes the TextField
 * focusable, editable and focused. Pressing Done resets that flag and clears focus. Typed text
 * goes to viewModel.searchEpg, and the searchResults read back from state fill the list, where a
 * click calls matchChannelToEpg.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.ChannelEntity

/**
 * The caller owns both MutableState flags; the remembered lambdas read their .value when invoked,
 * not when created, so they always act on the current flag values.
 */
@Composable
private fun MatchColumnContent(channel: ChannelEntity, state: State<EpgMatchUiState>, viewModel: EpgMatchViewModel, searchBoxFocused: MutableState<Boolean>, isSearchActive: MutableState<Boolean>, focusManager: FocusManager, searchFocusRequester: FocusRequester) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "Matching: ${channel.name}",
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Search box wrapper: a D-pad click on the Box activates the TextField
        val onSearchFocusChange = remember {
            { focusState: FocusState ->
                searchBoxFocused.value = focusState.isFocused
            }
        }
        val onSearchBoxClick = remember {
            {
                // D-pad enter/click on Box → activate TextField
                isSearchActive.value = true
            }
        }
        // The border follows the two flags. Focused and inactive gives yellow, active gives light
        // blue whether or not it is focused, and anything else gives no border. After Done, the
        // flag is false and focus is cleared, so no border shows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(onSearchFocusChange)
                .clickable(
                    enabled = !isSearchActive.value,
                    onClick = onSearchBoxClick
                )
                .then(
                    if (searchBoxFocused.value && !isSearchActive.value) {
                        // Box focused but not yet active: yellow border
                        Modifier.border(4.dp, Color(0xFFFFD600), RoundedCornerShape(8.dp))
                    } else if (isSearchActive.value) {
                        // TextField active: light blue border
                        Modifier.border(4.dp, Color(0xFF4FC3F7), RoundedCornerShape(8.dp))
                    } else Modifier
                )
        ) {
            // While inactive the TextField is read-only and cannot take focus,
            // so the Box above receives focus and the highlight border.
            val onSearchValueChange = remember(viewModel) {
                { it: String ->
                    if (isSearchActive.value) {
                        // Queries are forwarded only while active; readOnly already blocks edits
                        // while inactive, so this check keeps stray value changes from starting a
                        // search.
                        viewModel.searchEpg(it)
                    }
                }
            }
            val onSearchDone = remember(focusManager) {
                {
                    // When user presses Done on the TextField, deactivate
                    isSearchActive.value = false
                    // Clearing focus after resetting the flag leaves the TextField unfocusable on
                    // the next recomposition, so D-pad focus can land on the Box again.
                    focusManager.clearFocus()
                }
            }
            // canFocus is read during focus search, so while inactive the D-pad skips the
            // TextField and the Box gets focus and the yellow border.
            val searchFocusProperties = remember {
                { properties: FocusProperties ->
                    properties.canFocus = isSearchActive.value
                }
            }
            OutlinedTextField(
                value = state.value.searchQuery,
                onValueChange = onSearchValueChange,
                modifier = Modifier.fillMaxWidth()
                    .focusRequester(searchFocusRequester)
                    .focusProperties(searchFocusProperties),
                // Only readOnly when inactive
                readOnly = !isSearchActive.value,
                label = { Text("Search EPG") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { onSearchDone() }
                ),
                singleLine = true
            )
            // Move focus into the TextField once search is activated
            LaunchedEffect(isSearchActive.value) {
                // The effect restarts each time the flag changes but requests focus only when it
                // turns true; it runs after composition, when canFocus already reflects the active
                // state.
                if (isSearchActive.value) {
                    searchFocusRequester.requestFocus()
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on viewModel and channel, so showing a different channel rebuilds the lambda
            // with that channel's id instead of hiding the previous one.
            val onHideClick = remember(viewModel, channel) {
                {
                    viewModel.hideChannel(channel.id)
                }
            }
            OutlinedButton(
                onClick = onHideClick
            ) {
                Text("Hide")
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The prompt and list appear only when there are results; an empty result list shows
        // nothing below the Hide button.
        if (state.value.searchResults.isNotEmpty()) {
            Text(
                text = "Select correct EPG:",
                style = MaterialTheme.typography.bodySmall
            )
            // The fixed 200dp height gives the lazy list bounded space inside the Column and keeps
            // the list from taking the rest of the panel.
            LazyColumn(
                modifier = Modifier.height(200.dp)
            ) {
                // Items have no explicit key, so they are tracked by position; keying remember on
                // result makes each click match the result currently shown in that row.
                items(state.value.searchResults) { result ->
                    val onEpgResultClick = remember(viewModel, channel.id, result) {
                        {
                            viewModel.matchChannelToEpg(channel.id, result)
                        }
                    }
                    Text(
                        text = result.displayName,
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = onEpgResultClick)
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}
