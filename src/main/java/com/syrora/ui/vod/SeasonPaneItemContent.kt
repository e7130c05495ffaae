/*
 * Renders one season entry in a lazy list. It resolves the index to a season number, tracks that
 * button's focus in remembered state, and draws a rounded ChromeFocus border while the button is
 * focused. The selected season appears as a filled Button with SelectedSeasonLabel. Every other
 * season appears as an OutlinedButton with SeasonLabel. Both report taps through onSelectSeason,
 * passing the season number rather than the index.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.syrora.ui.theme.ChromeFocus

private class SeasonPaneItemContent(
    private val items: List<Int>,
    private val selectedSeason: Int?,
    private val onSelectSeason: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val season = items[index]
        // Keyed on season, so a reused slot that now shows a different season starts unfocused
        // instead of keeping the old focus state.
        val seasonFocused = remember(season) { mutableStateOf(false) }
        // Draws a focus ring around the season button while it holds focus
        val seasonFocusModifier =
            Modifier
                .fillMaxWidth()
                .onFocusChanged { seasonFocused.value = it.isFocused }
                .then(
                    if (seasonFocused.value) {
                        Modifier
                            .border(3.dp, ChromeFocus, RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    },
                )
        // A null selection matches no season, so every entry takes the outlined branch.
        if (selectedSeason != null && season == selectedSeason) {
            Button(
                onClick = remember(onSelectSeason, season) { { onSelectSeason(season) } },
                modifier = seasonFocusModifier,
            ) {
                SelectedSeasonLabel(season)
            }
        } else {
            OutlinedButton(
                onClick = remember(onSelectSeason, season) { { onSelectSeason(season) } },
                modifier = seasonFocusModifier,
            ) {
                SeasonLabel(season)
            }
        }
    }
}
