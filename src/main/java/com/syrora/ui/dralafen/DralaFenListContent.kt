/*
 * Packages every argument of libraryListContent into a function object of type (LazyListScope) ->
 * Unit. The list content can then be passed around as a value and built later against whichever
 * LazyListScope invokes it.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * The properties are read-only references set at construction, so different items or a different
 * selection need a new instance.
 */
private class DralaFenListContent(
    val listItems: List<Any>,
    val requester: FocusRequester,
    val viewModel: DralaFenViewModel,
    val onSync: () -> Unit,
    val uiState: State<DralaFenUiState>,
    val onSave: () -> Unit,
    val activeSelection: Set<String>,
    val scope: CoroutineScope,
    val listState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // requester goes in as saveImportFocusRequester and uiState as state; only the list scope
        // comes from the caller of invoke.
        libraryListContent(
            listItems = listItems,
            saveImportFocusRequester = requester,
            viewModel = viewModel,
            onSync = onSync,
            state = uiState,
            onSave = onSave,
            activeSelection = activeSelection,
            scope = scope,
            listState = listState,
            lazyListScope = listScope
        )
    }
}
