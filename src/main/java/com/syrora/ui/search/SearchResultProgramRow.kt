/*
 * Adds one lazy-list item per program search result and renders each with SearchResultRow. The row
 * key doubles as the focus key, and only the row matching focusedResultKey receives
 * returnFocusRequester. Clicks and long presses pass the program result to the callbacks.
 */
package com.syrora.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ProgramSearchResult

internal fun LazyListScope.SearchResultProgramRow(
    results: List<ProgramSearchResult>,
    returnFocusRequester: FocusRequester?,
    onResultFocused: (String) -> Unit,
    onPlayProgramChannel: (ProgramSearchResult) -> Unit,
    onLongPressProgram: (ProgramSearchResult) -> Unit,
    focusedResultKey: String?,
) {
    // Because groupId is part of the key, the same programId airing on two channels yields two
    // distinct rows.
    items(results, key ={
        "program_${it.programId}_${it.groupId}"
    })
        { item ->
            val key = "program_${item.programId}_${item.groupId}"
            SearchResultRow(
                title = item.title,
                subtitle = "${item.channelName}  /  ${formatProgramStart(item.startTime)}",
                badge = if (item.startTime <= System.currentTimeMillis()) "NOW" else "UP NEXT",
                logoUrl = item.logoUrl,
                contentDescription = item.channelName,
                focusKey = key,
                returnFocusRequester = returnFocusRequester.takeIf { focusedResultKey == key },
                onResultFocused = onResultFocused,
                onClick = remember(onPlayProgramChannel, item) { { onPlayProgramChannel(item) } },
                onLongPress = remember(onLongPressProgram, item) { { onLongPressProgram(item) } }
            )
        }
}
