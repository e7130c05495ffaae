/*
 * Draws one league row, selected when its name equals the selected league. Its click lambda is
 * remembered per callback and league, so recompositions reuse it until either one changes.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class LeagueItem(
    private val `$items`: List<String>,
    private val `$selectedLeague`: String,
    private val `$onLeague`: (String) -> Unit
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        val league = `$items`.get(index)
        val selected = league == `$selectedLeague`
        val onClick = remember(`$onLeague`, league) { { `$onLeague`.invoke(league) } }
        TalbeMexFilterRow(league, selected, onClick)
    }
}
