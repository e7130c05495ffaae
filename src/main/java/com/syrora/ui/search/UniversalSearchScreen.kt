/*
 * Renders a remote-friendly search screen that shows live channels, movies, series and upcoming
 * programs, driven by a view model's UI state. The query field stays read-only until OK or Enter
 * puts it into editing mode. Pressing Down or the IME Next action leaves editing, parks focus on
 * the screen container, and then asks the view model to remember the first visible result. The
 * results list later moves focus to that remembered key. A local tab filter blanks out the
 * sections it hides before the lists are drawn. Long-pressing a row opens a dialog whose actions
 * either call the view model or hand the item back to the caller.
 */
package com.syrora.ui.search

import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ProgramSearchResult
import com.syrora.ui.components.requestFocusSafely
import com.syrora.ui.theme.ChromeDark
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.OnSurfaceDark
import com.syrora.ui.theme.OnSurfaceVariantDark
import com.syrora.ui.theme.OutlineDark
import com.syrora.ui.theme.SurfaceContainerDark
import com.syrora.ui.theme.SurfaceContainerHighDark
import com.syrora.ui.theme.UltraBlack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun UniversalSearchScreen(
    viewModel: UniversalSearchViewModel,
    onPlayLive: (ChannelBrowserItem) -> Unit,
    onPlayMovie: (VodItemEntity) -> Unit,
    onOpenSeries: (VodItemEntity) -> Unit,
    onPlayProgramChannel: (ProgramSearchResult) -> Unit,
    onScheduleProgram: (ProgramSearchResult) -> Unit,
    onSetProgramReminder: (ProgramSearchResult) -> Unit,
    onSetProgramAutoTune: (ProgramSearchResult) -> Unit,
    onBack: () -> Unit,
) {
    // Every result list and the query, loading, error, hidden-channel and focused-key values are
    // read from this state. The screen writes back only through setQuery, setFocusedResult,
    // setIncludeHiddenChannels and the favorite, hide and PIN calls in the dialog.
    val state by viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val searchFocusRequester = remember { FocusRequester() }
    // The whole column is made focusable with this requester, so after editing ends focus can rest
    // somewhere other than the field or a result row.
    val screenFocusRequester = remember { FocusRequester() }
    // Gates typing: while false, the field is read-only and onValueChange drops input, so moving
    // over the field with the D-pad cannot change the query.
    var isEditingSearch by remember { mutableStateOf(false) }
    var isSearchFocused by remember { mutableStateOf(false) }
    var actionTarget by remember { mutableStateOf<SearchActionTarget?>(null) }
    // Set when a query is submitted and consumed by the effect further down. Once results exist,
    // that effect hands the first result's key to the view model.
    var shouldFocusFirstResultAfterSubmit by remember { mutableStateOf(false) }
    // Set whenever editing ends. It is read by the effect below, which moves focus to the screen
    // container.
    var shouldClearFocusAfterEdit by remember { mutableStateOf(false) }
    // Kept only in this composable, not in the view model. Its value is compared by string against
    // the tab labels listed below.
    var selectedFilter by remember { mutableStateOf("All") }

    // While the query is being edited, Back only leaves editing mode. A second Back, once editing
    // has ended, calls onBack.
    BackHandler {
        if (isEditingSearch) {
            isEditingSearch = false
            keyboardController?.hide()
            focusManager.clearFocus(force = true)
            shouldClearFocusAfterEdit = true
        } else {
            onBack()
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition. The field is focused
    // only when the view model has no remembered result key; otherwise the results list restores
    // focus to that row.
    LaunchedEffect(Unit) {
        if (state.focusedResultKey == null) {
            requestFocusSafely(searchFocusRequester)
        }
    }

    // Move focus from the search field to the screen once the next frame has been drawn
    LaunchedEffect(shouldClearFocusAfterEdit) {
        if (shouldClearFocusAfterEdit) {
            withFrameNanos { }
            requestFocusSafely(screenFocusRequester)
            // Resetting the flag is needed because LaunchedEffect restarts only when its key
            // changes. Without the reset, a later true value would not rerun this block.
            shouldClearFocusAfterEdit = false
        }
    }

    // Copied into a local val so the when branches below can smart-cast it. A delegated var cannot
    // be smart-cast.
    val currentActionTarget = actionTarget
    if (currentActionTarget != null) {
        // Every action button clears actionTarget, which removes the dialog on the next
        // recomposition. Live targets get three actions, Vod targets one and Program targets two.
        AlertDialog(
            onDismissRequest = { actionTarget = null },
            confirmButton = {
                TextButton(onClick = { actionTarget = null }) { Text("Close") }
            },
            title = {
                Text(
                    text = currentActionTarget.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    when (currentActionTarget) {
                        is SearchActionTarget.Live -> {
                            TextButton(
                                onClick = {
                                    viewModel.toggleLiveFavorite(currentActionTarget.item)
                                    actionTarget = null
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Toggle favorite")
                            }
                            TextButton(
                                onClick = {
                                    viewModel.setLiveChannelHidden(currentActionTarget.item, !currentActionTarget.item.group.isHidden)
                                    actionTarget = null
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text(if (currentActionTarget.item.group.isHidden) "Unhide channel" else "Hide channel")
                            }
                            TextButton(
                                onClick = {
                                    viewModel.requirePinForLiveChannel(currentActionTarget.item)
                                    actionTarget = null
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Require PIN")
                            }
                        }
                        is SearchActionTarget.Vod -> TextButton(
                            onClick = {
                                viewModel.toggleVodFavorite(currentActionTarget.item)
                                actionTarget = null
                            },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text("Toggle favorite")
                        }
                        is SearchActionTarget.Program -> {
                            // Program actions go to caller-supplied callbacks rather than the view
                            // model.
                            TextButton(
                                onClick = {
                                    onSetProgramReminder(currentActionTarget.item)
                                    actionTarget = null
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Set reminder")
                            }
                            TextButton(
                                onClick = {
                                    onSetProgramAutoTune(currentActionTarget.item)
                                    actionTarget = null
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Auto-tune channel")
                            }
                        }
                    }
                }
            },
        )
    }

    // Shares the focusRequester with the post-edit effect above. The focusable modifier makes the
    // container a valid focus target.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UltraBlack)
            .padding(horizontal = 28.dp, vertical = 20.dp)
            .focusRequester(screenFocusRequester)
            .focusable(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "SEARCH",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "Live TV, movies, series, and upcoming programs",
                color = OnSurfaceVariantDark,
                fontSize = 14.sp,
            )
        }

        // Edits reach the view model only while isEditingSearch is true.
        OutlinedTextField(
            value = state.query,
            onValueChange = { if (isEditingSearch) viewModel.setQuery(it) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(searchFocusRequester)
                .onFocusChanged { isSearchFocused = it.isFocused }
                .onPreviewKeyEvent { event ->
                    if (!isEditingSearch && event.type == KeyEventType.KeyDown && (event.key == Key.Enter || event.key == Key.DirectionCenter)) {
                        isEditingSearch = true
                        true
                    } else if (isEditingSearch && event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                        isEditingSearch = false
                        keyboardController?.hide()
                        focusManager.clearFocus(force = true)
                        shouldClearFocusAfterEdit = true
                        shouldFocusFirstResultAfterSubmit = true
                        true
                    } else {
                        // Any other key, including Down while not editing, passes through to
                        // normal focus navigation.
                        false
                    }
                }
                .then(
                    if (isSearchFocused)
                        Modifier.border(2.dp, ChromeFocus, RoundedCornerShape(6.dp))
                    else Modifier,
                )
                .testTag("universal_search_input"),
            readOnly = !isEditingSearch,
            placeholder = { Text(if (isEditingSearch) "Type a title or channel" else "Press OK to search") },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next,
                showKeyboardOnFocus = false,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    isEditingSearch = false
                    keyboardController?.hide()
                    focusManager.clearFocus(force = true)
                    shouldClearFocusAfterEdit = true
                    shouldFocusFirstResultAfterSubmit = true
                },
            ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = SurfaceContainerHighDark,
                unfocusedContainerColor = SurfaceContainerDark,
                focusedBorderColor = ChromeFocus,
                unfocusedBorderColor = OutlineDark,
            ),
        )

        // These labels double as the values of selectedFilter, and the filtered state below
        // matches against them as literal strings.
        val filterTabs = listOf("All", "Channels", "Movies", "Series", "Programs")
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            filterTabs.forEach { label ->
                val isActive = selectedFilter == label
                Surface(
                    modifier = Modifier.clickable { selectedFilter = label },
                    shape = RoundedCornerShape(999.dp),
                    color = if (isActive) ChromeDark else SurfaceContainerHighDark,
                    border = if (isActive)
                        BorderStroke(1.dp, ChromeFocus.copy(alpha = 0.5f))
                    else BorderStroke(1.dp, GlassBorder.copy(alpha = 0.3f)),
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                        color = if (isActive) OnSurfaceDark else OnSurfaceVariantDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // Flips the view model's includeHiddenChannels flag. Its look and label come from
            // state, not from local memory.
            Surface(
                modifier = Modifier
                    .clickable { viewModel.setIncludeHiddenChannels(!state.includeHiddenChannels) }
                    .testTag("search_include_hidden_channels"),
                shape = RoundedCornerShape(999.dp),
                color = if (state.includeHiddenChannels) ChromeDark else SurfaceContainerHighDark,
                border = if (state.includeHiddenChannels)
                    BorderStroke(1.dp, ChromeFocus.copy(alpha = 0.5f))
                else BorderStroke(1.dp, GlassBorder.copy(alpha = 0.3f)),
            ) {
                Text(
                    text = if (state.includeHiddenChannels) "Hidden channels: On" else "Include hidden channels",
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                    color = if (state.includeHiddenChannels) OnSurfaceDark else OnSurfaceVariantDark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // Runs each time editing starts. It waits 60 ms, refocuses the field and then calls show()
        // on the keyboard, because showKeyboardOnFocus is off.
        LaunchedEffect(isEditingSearch) {
            if (isEditingSearch) {
                delay(60)
                requestFocusSafely(searchFocusRequester)
                keyboardController?.show()
            }
        }

        // The selected tab keeps only its own section of the results; All keeps every section.
        val shownState = state.copy(
            liveChannels = if (selectedFilter == "All" || selectedFilter == "Channels") state.liveChannels else emptyList(),
            movies = if (selectedFilter == "All" || selectedFilter == "Movies") state.movies else emptyList(),
            series = if (selectedFilter == "All" || selectedFilter == "Series") state.series else emptyList(),
            programs = if (selectedFilter == "All" || selectedFilter == "Programs") state.programs else emptyList(),
        )

        // Keyed on the submit flag, the filtered hasResults and isLoading, so it re-checks when
        // loading finishes or results appear. The flag is cleared only after results exist, so a
        // submit that finds nothing leaves it set for a later result set.
        LaunchedEffect(shouldFocusFirstResultAfterSubmit, shownState.hasResults, state.isLoading) {
            if (shouldFocusFirstResultAfterSubmit && !state.isLoading && shownState.hasResults) {
                // Uses the filtered state, so the chosen key belongs to a section that is actually
                // shown. Setting it in the view model is what lets SearchResultsList move focus
                // there.
                val firstKey = shownState.firstResultKey()
                if (firstKey != null) {
                    viewModel.setFocusedResult(firstKey)
                }
                shouldFocusFirstResultAfterSubmit = false
            }
        }

        when {
            // The query is trimmed before its length is checked, so " a " counts as one character.
            // This check comes before isLoading, so a short query never shows the spinner.
            state.query.trim().length < 2 -> SearchMessage("Enter at least 2 characters")
            state.isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ChromeFocus)
                }
            }
            // Errors are checked only after loading, so a stale error stays hidden while a new
            // search is running.
            state.errorMessage != null -> SearchMessage(state.errorMessage ?: "Search failed")
            // hasResults is taken from the filtered state. A tab whose section is empty shows this
            // message even when other sections have results.
            !shownState.hasResults -> SearchMessage("No results found")
            else -> SearchResultsList(
                state = shownState,
                onPlayLive = onPlayLive,
                onPlayMovie = onPlayMovie,
                onOpenSeries = onOpenSeries,
                onPlayProgram = onPlayProgramChannel,
                onLiveLongPress = { actionTarget = SearchActionTarget.Live(it) },
                onVodLongPress = { actionTarget = SearchActionTarget.Vod(it) },
                onProgramLongPress = { actionTarget = SearchActionTarget.Program(it) },
                onFocusResult = viewModel::setFocusedResult,
            )
        }
    }
}

/**
 * Fills the remaining space and centers a single line of muted text.
 */
@Composable
private fun SearchMessage(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = message, color = OnSurfaceVariantDark, fontSize = 16.sp)
    }
}

/**
 * Draws one heading plus rows for each non-empty section, in the order live, movies, series,
 * programs. The item keys it uses are the same strings used as focus keys.
 */
@Composable
private fun SearchResultsList(
    state: UniversalSearchUiState,
    onPlayLive: (ChannelBrowserItem) -> Unit,
    onPlayMovie: (VodItemEntity) -> Unit,
    onOpenSeries: (VodItemEntity) -> Unit,
    onPlayProgram: (ProgramSearchResult) -> Unit,
    onLiveLongPress: (ChannelBrowserItem) -> Unit,
    onVodLongPress: (VodItemEntity) -> Unit,
    onProgramLongPress: (ProgramSearchResult) -> Unit,
    onFocusResult: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // A single requester is shared across the list. It is attached only to the row whose focusKey
    // equals the remembered key, so requestFocus targets that row.
    val focusedRequester = remember { FocusRequester() }
    // Remembered only while this list stays in composition. The list is dropped while loading or
    // showing a message, so each new result list gets one restore attempt.
    var shouldRestoreFocus by remember { mutableStateOf(true) }
    val focusedKey = state.focusedResultKey

    // Restore focus to the last-focused result when results appear
    LaunchedEffect(
        focusedKey,
        state.liveChannels,
        state.movies,
        state.series,
        state.programs,
    ) {
        if (!shouldRestoreFocus) return@LaunchedEffect
        if (focusedKey == null) return@LaunchedEffect

        // Wait for the LazyColumn to be laid out with results
        withFrameNanos { }

        // runCatching avoids crashes if the item isn't rendered yet.
        runCatching {
            focusedRequester.requestFocus()
        }
        // Cleared even when requestFocus threw, so the restore is tried once, and later focus
        // changes in the list are not pulled back.
        shouldRestoreFocus = false
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("universal_search_results"),
        state = listState,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.liveChannels.isNotEmpty()) {
            // Headings get their own fixed keys so they cannot clash with result keys, which
            // always carry a live_, movie_, series_ or program_ prefix.
            item("heading_live") { ResultHeading("LIVE TV", state.liveChannels.size) }
            items(
                state.liveChannels,
                key = { item -> "live_${item.group.groupId}" },
            ) { item ->
                val focusKey = "live_${item.group.groupId}"
                SearchResultRow(
                    title = item.group.displayName,
                    subtitle = listOfNotNull("Live channel", item.qualityBadge.ifBlank { null }).joinToString(" • "),
                    badge = "LIVE",
                    imageUrl = item.group.logoUrl,
                    requester = if (focusedKey == focusKey) focusedRequester else null,
                    onFocus = { onFocusResult(it) },
                    focusKey = focusKey,
                    onClick = { onPlayLive(item) },
                    onLongPress = { onLiveLongPress(item) },
                )
            }
        }

        if (state.movies.isNotEmpty()) {
            item("heading_movies") { ResultHeading("MOVIES", state.movies.size) }
            items(
                state.movies,
                key = { item -> vodResultKey("movie", item) },
            ) { item ->
                val focusKey = vodResultKey("movie", item)
                SearchResultRow(
                    title = item.name,
                    subtitle = listOfNotNull(item.genre, item.year?.toString()).joinToString(" • "),
                    badge = "MOVIE",
                    imageUrl = item.posterUrl,
                    requester = if (focusedKey == focusKey) focusedRequester else null,
                    onFocus = { onFocusResult(it) },
                    focusKey = focusKey,
                    onClick = { onPlayMovie(item) },
                    onLongPress = { onVodLongPress(item) },
                )
            }
        }

        if (state.series.isNotEmpty()) {
            item("heading_series") { ResultHeading("SERIES", state.series.size) }
            items(
                state.series,
                key = { item -> vodResultKey("series", item) },
            ) { item ->
                val focusKey = vodResultKey("series", item)
                SearchResultRow(
                    title = item.name,
                    subtitle = listOfNotNull(item.genre, item.year?.toString()).joinToString(" • "),
                    badge = "SERIES",
                    imageUrl = item.posterUrl,
                    requester = if (focusedKey == focusKey) focusedRequester else null,
                    onFocus = { onFocusResult(it) },
                    focusKey = focusKey,
                    onClick = { onOpenSeries(item) },
                    onLongPress = { onVodLongPress(item) },
                )
            }
        }

        if (state.programs.isNotEmpty()) {
            item("heading_programs") { ResultHeading("UPCOMING PROGRAMS", state.programs.size) }
            items(
                state.programs,
                key = { item -> "program_${item.programId}_${item.groupId}" },
            ) { item ->
                val focusKey = "program_${item.programId}_${item.groupId}"
                SearchResultRow(
                    title = item.title,
                    subtitle = "${item.channelName} • ${formatProgramStart(item.startTime)}",
                    badge = "UPCOMING",
                    requester = if (focusedKey == focusKey) focusedRequester else null,
                    onFocus = { onFocusResult(it) },
                    focusKey = focusKey,
                    onClick = { onPlayProgram(item) },
                    onLongPress = { onProgramLongPress(item) },
                )
            }
        }
    }
}

/**
 * Shows the section title followed by two spaces and the count, for example "MOVIES  12".
 */
@Composable
private fun ResultHeading(title: String, count: Int) {
    Text(
        text = "$title  $count",
        color = ChromeFocus,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(top = 10.dp, bottom = 2.dp),
    )
}

/**
 * One focusable row. Focusing it reports its key, OK presses it, and holding OK or an
 * accessibility long click runs onLongPress. imageLabel defaults to the title and serves as the
 * image's content description.
 */
@Composable
private fun SearchResultRow(
    title: String,
    subtitle: String,
    badge: String?,
    imageUrl: String? = null,
    imageLabel: String? = title,
    focusKey: String,
    requester: FocusRequester?,
    onFocus: (String) -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
) {
    var isFocused by remember { mutableStateOf(false) }
    // Tracks whether the current OK press has become a long press. It stays set from the first
    // auto-repeated KeyDown until the matching KeyUp.
    var handledLongPress by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)

    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .onFocusChanged {
                isFocused = it.isFocused
                // Each time a row gains focus its key is pushed to the view model. Coming back to
                // the screen therefore restores focus to the last row the user was on.
                if (it.isFocused) onFocus(focusKey)
            }
            // Holding OK marks a long press, which fires when the key is released
            .onPreviewKeyEvent { event ->
                when {
                    event.key == Key.DirectionCenter || event.key == Key.Enter -> {
                        when (event.type) {
                            KeyEventType.KeyDown -> {
                                // repeatCount is 0 on the first KeyDown, which passes through
                                // unconsumed. A held key sends repeats with a count above 0, and
                                // the first repeat marks the press as long. Later repeats are not
                                // consumed.
                                if (event.nativeKeyEvent.repeatCount > 0 && handledLongPress.not()) {
                                    handledLongPress = true
                                    true
                                } else false
                            }
                            KeyEventType.KeyUp -> {
                                // Consuming this KeyUp keeps it from reaching the Surface's own
                                // click handling, so a held OK runs only onLongPress. A short
                                // press leaves handledLongPress false and falls through to
                                // onClick.
                                if (handledLongPress) {
                                    handledLongPress = false
                                    onLongPress()
                                    true
                                } else false
                            }
                            else -> false
                        }
                    }
                    else -> false
                }
            }
            .semantics {
                // Gives accessibility services the same long-press action that a held OK gives on
                // a remote.
                onLongClick {
                    onLongPress()
                    true
                }
            }
            .then(
                if (isFocused)
                    Modifier.border(2.dp, ChromeFocus, shape)
                else Modifier,
            ),
        shape = shape,
        color = if (isFocused) ChromeDark else SurfaceContainerDark,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or blank URL skips the image entirely, so the text column starts at the row's
            // left padding.
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = imageLabel,
                    modifier = Modifier
                        .width(42.dp)
                        .height(54.dp)
                        .padding(vertical = 2.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(SurfaceContainerHighDark),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = subtitle,
                    color = OnSurfaceVariantDark,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // A null badge shows nothing; every caller in this file passes a fixed badge string.
            if (badge != null) {
                Text(
                    text = badge,
                    color = ChromeFocus,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Joins playlistId and vodId with "::", so playlist 3 and vod 42 give "3::42". This differs from
 * the underscore format of vodResultKey.
 */
internal fun viewModelFavoriteKey(item: VodItemEntity): String {
    return "${item.playlistId}::${item.vodId}"
}

// Position of the result with the given key in the list, counting one heading row per non-empty section
private fun UniversalSearchUiState.resultIndex(key: String): Int {
    var offset = 0
    if (liveChannels.isNotEmpty()) {
        val position = liveChannels.indexOfFirst { key == "live_${it.group.groupId}" }
        if (position >= 0) return offset + 1 + position
        offset += liveChannels.size + 1
    }
    if (movies.isNotEmpty()) {
        val position = movies.indexOfFirst { key == vodResultKey("movie", it) }
        if (position >= 0) return offset + 1 + position
        offset += movies.size + 1
    }
    if (series.isNotEmpty()) {
        val position = series.indexOfFirst { key == vodResultKey("series", it) }
        if (position >= 0) return offset + 1 + position
        offset += series.size + 1
    }
    if (programs.isNotEmpty()) {
        val position = programs.indexOfFirst { key == "program_${it.programId}_${it.groupId}" }
        if (position >= 0) return offset + 1 + position
        return -1
    }
    return -1
}

/**
 * Checks sections in the same order the list draws them, so the key returned belongs to the
 * topmost result. Returns null only when all four lists are empty.
 */
private fun UniversalSearchUiState.firstResultKey(): String? = when {
    liveChannels.isNotEmpty() -> "live_${liveChannels.first().group.groupId}"
    movies.isNotEmpty() -> vodResultKey("movie", movies.first())
    series.isNotEmpty() -> vodResultKey("series", series.first())
    programs.isNotEmpty() -> "program_${programs.first().programId}_${programs.first().groupId}"
    else -> null
}

/**
 * Builds prefix, playlistId and vodId joined by underscores. "series" with playlist 3 and vod 42
 * gives "series_3_42".
 */
private fun vodResultKey(prefix: String, item: VodItemEntity): String {
    return "${prefix}_${item.playlistId}_${item.vodId}"
}

/**
 * The day and time are formatted separately and joined with a space, for example "Tue 20:30" on a
 * device set to 24-hour time.
 */
@Composable
private fun formatProgramStart(startMs: Long): String {
    val context = LocalContext.current
    // "EEE" gives the short weekday name in the default locale. The result is remembered per start
    // time, so it is not reformatted on every recomposition.
    val dateText = remember(startMs) { SimpleDateFormat("EEE", Locale.getDefault()).format(Date(startMs)) }
    // DateFormat.getTimeFormat follows the device's 12- or 24-hour setting, which is why the
    // context is a remember key alongside the start time.
    val timeText = remember(context, startMs) { DateFormat.getTimeFormat(context).format(Date(startMs)) }
    return "$dateText $timeText"
}
