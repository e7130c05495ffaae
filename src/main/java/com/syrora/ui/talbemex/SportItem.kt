/*
 * Draws one sport row, selected when its name equals the selected sport. It gives the pane's first
 * focus requester to the first sport's row.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

internal class SportItem(
    private val `$items`: List<String>,
    private val `$selectedSport`: String,
    private val `$onSport`: (String) -> Unit,
    private val `$sports`: List<String>,
    private val `$firstFocusRequester`: FocusRequester
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        val sport = `$items`.get(index)
        val selected = sport == `$selectedSport`
        // The click lambda is remembered per callback and sport. first() cannot throw here because
        // a row exists only when the list is non-empty. Any row whose name equals the first
        // sport's also gets the requester.
        val onClick = remember(`$onSport`, sport) { { `$onSport`.invoke(sport) } }
        // Only the first sport row receives the pane's initial focus.
        TalbeMexFilterRow(
            sport,
            selected,
            onClick,
            if (sport == `$sports`.first()) Modifier.focusRequester(`$firstFocusRequester`) else Modifier
        )
    }
}
