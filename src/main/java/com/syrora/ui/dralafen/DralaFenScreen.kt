/*
 * Renders a setup wizard for choosing which library categories to import, driven by a view model's
 * state flow. The screen collects state once and chooses one of four bodies: a loading item,
 * server-import mode, a load error when no live buckets exist, or the selection list for the
 * active section. The State object itself is handed to the section composables so they read
 * current values directly, while the view model receives user actions. When state reports
 * completion it calls onComplete and composes nothing further. Row composables for single
 * categories and for collapsible buckets, plus a focus-border modifier for buttons, make up the
 * rest.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syrora.ui.theme.OutlineDark
import com.syrora.ui.theme.SurfaceContainerHighDark

// The main Library Setup wizard screen and its category selector rows.

@Composable
fun DralaFenScreen(
    viewModel: DralaFenViewModel,
    onComplete: () -> Unit,
    onBack: () -> Unit,
    onSync: () -> Unit,
) {
    // The State holder is kept alongside its delegated value: uiState is passed to child
    // composables, while state drives the branching in this function.
    val uiState = viewModel.state.collectAsState()
    val state by uiState

    // Keyed on complete, so the effect restarts whenever the flag changes and calls onComplete
    // only when it has become true.
    LaunchedEffect(state.complete) {
        if (state.complete) {
            onComplete()
        }
    }

    // Returning after the effect is registered keeps the list from being composed once setup has
    // finished.
    if (state.complete) {
        return
    }

    // Buckets and selection are looked up for the active section only, so switching tabs swaps the
    // whole category list.
    val buckets = state.bucketsFor(state.activeSection)
    val selectedGroups = state.selectedFor(state.activeSection)
    // The list state, scope and focus requester are remembered here because the back-to-top item
    // needs all three, and the header item takes the same requester.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // ── Header ─────────────────────────────────────────────
        item(key = "header") {
            DralaFenHeader(focusRequester, viewModel, onSync, uiState)
        }

        item(key = "description") {
            DralaFenDescription(uiState)
        }

        item(key = "import_note") {
            DralaFenImportNote()
        }

        // ── Loading ────────────────────────────────────────────
        if (state.isLoading) {
            item(key = "loading") {
                DralaFenLoading()
            }
        } else if (state.importsAllServerLibraries) {
            // ── Server import mode ─────────────────────────────
            item(key = "server_info") {
                DralaFenServerInfo()
            }

            // In server import mode an error is shown beside the server actions rather than
            // replacing them.
            state.error?.let { error ->
                item(key = "server_error") {
                    DralaFenServerError(error)
                }
            }

            item(key = "server_actions") {
                DralaFenServerActions(onBack, viewModel, onSync, uiState)
            }
        } else if (state.error != null && state.liveBuckets.isEmpty()) {
            // ── Error state (no live categories loaded) ───────
            item(key = "load_error") {
                // This branch runs only when an error exists and no live buckets loaded; if some
                // buckets did load, the error shows under the selection list instead.
                DralaFenLoadError(uiState)
            }

            item(key = "load_error_back") {
                DralaFenLoadErrorBack(onBack)
            }
        } else {
            // ── Section tabs ───────────────────────────────────
            item(key = "section_tabs") {
                DralaFenSectionTabs(uiState, viewModel)
            }

            item(key = "selection_count") {
                DralaFenSelectionCount(selectedGroups, uiState)
            }

            item(key = "selection_actions") {
                DralaFenSelectionActions(viewModel)
            }

            // An ungrouped bucket expands into one lazy item per category, while a grouped bucket
            // becomes a single item; both keys include the active section, so a category such as
            // "Drama" in two sections gets two distinct keys.
            buckets.forEach { bucket ->
                if (bucket.isUngrouped) {
                    items(
                        count = bucket.categories.size,
                        key = { "category:${state.activeSection}:${bucket.categories[it]}" },
                    ) { index ->
                        DralaFenUngroupedItem(index, bucket.categories, selectedGroups, viewModel)
                    }
                } else {
                    item(key = "bucket:${state.activeSection}:${bucket.key}") {
                        DralaFenBucketItem(bucket, selectedGroups, viewModel)
                    }
                }
            }

            // ── Selection error ────────────────────────────────
            state.error?.let { error ->
                item(key = "selection_error") {
                    DralaFenSelectionError(error)
                }
            }

            // ── Bottom actions ─────────────────────────────────
            item(key = "bottom_actions") {
                DralaFenBottomActions(onBack, viewModel, onSync, uiState)
            }

            // ── Back to top ────────────────────────────────────
            item(key = "back_to_top") {
                // Placed last so that it comes after the bottom actions at the end of the list.
                DralaFenBackToTop(coroutineScope, listState, focusRequester)
            }
        }
    }
}

@Composable
internal fun LibraryUngroupedCategoryRow(
    label: String,
    checked: Boolean,
    onToggle: () -> Unit,
) {
    // One shape is shared by border and background so both follow the same corners.
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, OutlineDark, shape)
            .background(SurfaceContainerHighDark, shape)
            .clickable(onClick = onToggle)
            .padding(horizontal = 18.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox and the clickable row both call onToggle; the caller owns the checked
        // value, and this row only reports taps.
        Checkbox(
            checked = checked,
            onCheckedChange = { onToggle() },
        )
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
internal fun LibraryCategoryBucketSelector(
    bucket: LibraryCategoryBucket,
    selected: Set<String>,
    onToggleAll: () -> Unit,
    onToggleCategory: (String) -> Unit,
) {
    // Starts collapsed and is remembered per bucket.key, so a different bucket shown in this slot
    // starts collapsed again.
    var expanded by remember(bucket.key) { mutableStateOf(false) }
    // For categories [A, B, C] with selected {A}: allSelected is false and anySelected is true.
    // For an empty bucket, allSelected is true and anySelected is false.
    val allSelected = bucket.categories.all { it in selected }
    val anySelected = bucket.categories.any { it in selected }
    val shape = RoundedCornerShape(10.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, OutlineDark, shape)
            .background(SurfaceContainerHighDark, shape)
            .padding(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header checkbox shows the all-selected state only, so a partial selection
            // appears unchecked here and is signalled by the hint below.
            Checkbox(
                checked = allSelected,
                onCheckedChange = { onToggleAll() },
            )
            Text(
                text = bucket.label,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
            )
            // Counts only the selected entries that belong to this bucket, so with selected {A, X}
            // and categories [A, B, C] it shows "1/3".
            Text(
                text = "${selected.count { it in bucket.categories }}/${bucket.categories.size}",
            )
            Spacer(modifier = Modifier.width(10.dp))
            OutlinedButton(
                onClick = onToggleAll,
                modifier = Modifier.libraryFocusBorder(),
            ) {
                // The label follows allSelected; what a toggle-all actually does is decided by the
                // onToggleAll callback.
                Text(if (allSelected) "Clear" else "Select")
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Expansion is local UI state and never reaches the view model.
            OutlinedButton(
                onClick = { expanded = !expanded },
                modifier = Modifier.libraryFocusBorder(),
            ) {
                Text(if (expanded) "Hide" else "Show")
            }
        }
        if (expanded) {
            // Each category row and its checkbox report the same category name through
            // onToggleCategory.
            bucket.categories.forEach { category ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onToggleCategory(category) }
                        .padding(start = 18.dp, top = 3.dp, bottom = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = category in selected,
                        onCheckedChange = { onToggleCategory(category) },
                    )
                    Text(
                        text = category,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        } else if (anySelected && !allSelected) {
            // The hint appears only while collapsed and some, but not all, categories are
            // selected; when expanded, the individual checkboxes already show this.
            Text(
                text = "Partially selected",
                modifier = Modifier.padding(start = 52.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * composed gives each use site its own remembered focus flag, so two buttons using this modifier
 * track focus separately.
 */
internal fun Modifier.libraryFocusBorder(): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    // When unfocused, the border is zero width and transparent. When the modified element has
    // focus, the border is 2dp in the theme's primary colour with 18dp corners.
    onFocusChanged { focused = it.isFocused }
        .border(
            width = if (focused) 2.dp else 0.dp,
            color = if (focused) MaterialTheme.colorScheme.primary else Color.Transparent,
            shape = RoundedCornerShape(18.dp),
        )
}
