/*
 * Builds the options sheet for one home item, target, with a heading picked from its HomeAction
 * kind. Each button stores target in a different shared MutableState and then passes null to
 * setAction for actionState.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

internal class HomeScreenOptionsSheetContent(
    private val target: HomeAction,
    private val addToListTargetState: MutableState<HomeAction?>,
    private val actionState: MutableState<HomeAction?>,
    private val uiState: State<HomeUiState>,
    private val kidsApprovalTargetState: MutableState<HomeAction?>,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Progress targets get only the heading, so continue-watching items offer neither
            // button.
            val continueHeading = target is HomeAction.Progress
            // As an expression this when must be exhaustive, so adding a HomeAction subtype
            // requires a new heading here.
            Text(when (target) { is HomeAction.Progress -> "Continue watching options"; is HomeAction.Channel -> "Channel options"; is HomeAction.Vod -> "Title options" })
            if (!continueHeading) {
                TextButton(onClick = { setAddToListTarget(addToListTargetState, target); setAction(actionState, null) }) {
                    Text("Add to list")
                }
                // Only offered when at least one kids profile exists
                if (homeUiState(uiState).profiles.any { it.isKids }) {
                    // The approval target is stored before actionState is cleared, in the same
                    // order as the Add to list button.
                    TextButton(onClick = { setKidsApprovalTarget(kidsApprovalTargetState, target); setAction(actionState, null) }) {
                        Text("Request parent approval")
                    }
                }
            }
        }
    }
}
