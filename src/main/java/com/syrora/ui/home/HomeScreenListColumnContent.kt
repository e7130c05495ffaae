/*
 * Builds the body of an add-to-list dialog, with one button per saved list and a field for typing
 * a new list name. Choosing a list adds the target channel or VOD item to that list through the
 * view model, then clears addToListTarget, which the caller holds. The text field only edits the
 * shared newListName state.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class HomeScreenListColumnContent(
    private val viewModel: HomeViewModel,
    private val target: HomeAction,
    private val newListName: MutableState<String>,
    private val addToListTarget: MutableState<HomeAction?>,
    private val state: State<HomeUiState>,
) {

        @Composable
        fun Content() {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The buttons follow the order of myLists in the current UI state; when myLists is
                // empty, only the text field is shown.
                for (preview in state.value.myLists) {
                    // A Progress target adds nothing, but the click still clears addToListTarget.
                    TextButton(
                        onClick = {
                            when (target) {
                                is HomeAction.Channel -> viewModel.addLiveToMyList(target.item, preview.list.listId)
                                is HomeAction.Vod -> viewModel.addVodToMyList(target.item, preview.list.listId)
                                is HomeAction.Progress -> Unit
                            }
                            addToListTarget.value = null
                        },
                    ) {
                        HomeScreenListLabel(preview)
                    }
                }

                val s = newListName.value
                OutlinedTextField(
                    value = s,
                    onValueChange = { newListName.value = it },
                    label = { NewListNameLabel() },
                    singleLine = true,
                )
            }
        }
}
