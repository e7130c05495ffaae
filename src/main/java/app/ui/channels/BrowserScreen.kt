/*
 * Builds the live-TV browser from view-model flows collected at the top: playlists, categories
 * with their saved bucket order, browser items, programme info and the previewed item, which every
 * pane reads. Clicks call the view model or the route's navigation lambdas, while a long press
 * only stores the row in local state, and the options dialogs at the end are drawn from that
 * state. Focusing a channel row selects it for preview, which fills the preview pane and, once
 * focus settles, tunes player 0.
 */
package app.ui.channels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.player.PlayerManager
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.ui.channels.CATEGORY_ALL
import com.syrora.ui.channels.CATEGORY_FAVORITES
import com.syrora.ui.channels.CATEGORY_MY_COLLECTION
import com.syrora.ui.channels.CATEGORY_RECENTLY_WATCHED
import com.syrora.ui.channels.ChannelListViewModel
import com.syrora.ui.channels.categoryBucketKey
import com.syrora.ui.channels.orderedCategoryBuckets
import com.syrora.ui.components.PinEntryDialog
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.OnSurfaceDark
import com.syrora.ui.theme.OnSurfaceVariantDark
import com.syrora.ui.theme.SurfaceContainerDark
import com.syrora.ui.theme.SurfaceDark
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.delay

/**
 * The live channel browser of the `live` route: a source switcher and the route's actions on top,
 * then three panes: categories (Favourites, Recent, My Collection, All Channels and the playlist's
 * own), the channels of the chosen category with their now/next programmes, and a preview of the
 * focused channel. A long press on a channel or a category opens its options.
 * [isTv] is what the route passes; [unusedPlaylistAction] is always null there.
 */
@Composable
fun BrowserContent(
    viewModel: ChannelListViewModel,
    playerManager: PlayerManager,
    isTv: Boolean,
    onAddPlaylist: () -> Unit,
    onBack: () -> Unit,
    onOpenSettings: () -> Unit,
    onManageLibrary: (String) -> Unit,
    onOpenGuide: (String, List<String>, String?) -> Unit,
    unusedPlaylistAction: ((String) -> Unit)?,
    onOpenMovies: (String) -> Unit,
    onOpenSeries: (String) -> Unit,
    onSearch: (String) -> Unit,
    onOpenRecordings: () -> Unit,
    onOpenMultiview: () -> Unit,
    onOpenGameNight: () -> Unit,
    onPlayChannel: (String, String) -> Unit,
    onPlayChannelInList: (String, String, List<String>) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val playlists by viewModel.playlists.collectAsState()
    val playlistCategories by viewModel.categories.collectAsState()
    // The playlist's categories in the order of their buckets, which the category options move.
    val bucketKeys = orderedCategoryBuckets(playlistCategories, viewModel.categoryBucketOrder.collectAsState().value).map { it.key }
    // indexOf gives -1 for a category whose bucket key is missing, so it sorts ahead of every
    // known bucket; sortedBy is stable, so ties keep the flow's order.
    val categories = playlistCategories.sortedBy { bucketKeys.indexOf(categoryBucketKey(it.displayName)) }
    val items by viewModel.browserItems.collectAsState()
    val programs by viewModel.browserPrograms.collectAsState()
    val selected by viewModel.selectedBrowserItem.collectAsState()
    val playlistId = uiState.selectedPlaylistId
    // A non-null value opens that item's options dialog at the end of this function; dismissing
    // sets it back to null.
    var channelOptions by remember { mutableStateOf<ChannelBrowserItem?>(null) }
    var categoryOptions by remember { mutableStateOf<LogicalCategoryEntity?>(null) }
    var askPin by remember { mutableStateOf(false) }
    BackHandler(onBack = onBack)

    // Plays a row with the rows shown as its surf list; the view model keeps the same context.
    val play: (ChannelBrowserItem) -> Unit = { item ->
        val channelId = item.playableChannelId
        if (channelId != null) {
            // A row with no playable id does nothing; otherwise the surf list holds the playable
            // ids of all rows in displayed order, e.g. rows a, null, c give [a, c].
            val surf = items.mapNotNull { it.playableChannelId }
            viewModel.setActivePlaybackContext(channelId, surf)
            onPlayChannelInList(channelId, item.group.playlistId, surf)
        }
    }

    Column(Modifier.fillMaxSize().background(SurfaceDark).padding(12.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed by playlist id so each chip keeps its identity when the list changes; the
            // chosen playlist is highlighted.
            items(playlists, key = { it.playlistId }) { playlist ->
                BrowserRow(playlist.displayName, playlist.playlistId == playlistId, { viewModel.selectPlaylist(playlist.playlistId) })
            }
            item { BrowserRow("Add Source", false, onAddPlaylist) }
            // The per-playlist actions appear only once a playlist is selected, since each one
            // needs its id.
            if (playlistId != null) {
                item { BrowserRow("Search", false, { onSearch(playlistId) }) }
                // The guide gets the same surf list as play, plus the previewed channel's id or
                // null.
                item { BrowserRow("Guide", false, { onOpenGuide(playlistId, items.mapNotNull { it.playableChannelId }, selected?.playableChannelId) }) }
                item { BrowserRow("Movies", false, { onOpenMovies(playlistId) }) }
                item { BrowserRow("Series", false, { onOpenSeries(playlistId) }) }
            }
            // PIN-locked (NSFW) channels show once the parental PIN, where one is set, is given.
            item {
                // With no PIN required the channels show at once; otherwise the dialog at the end
                // sets the flag after a successful check. Hiding goes through
                // clearPinVerification.
                BrowserRow(if (uiState.showNsfwChannels) "Hide PIN channels" else "Show PIN channels", false, {
                    if (uiState.showNsfwChannels) viewModel.clearPinVerification()
                    else if (viewModel.isPinRequired()) askPin = true else viewModel.setShowNsfwChannels(true)
                })
            }
            // Channels with no working source, and those without a guide id, as the request filters them.
            item { BrowserRow(if (uiState.showDeadChannels) "Hide dead channels" else "Show dead channels", false, { viewModel.setShowDeadChannels(!uiState.showDeadChannels) }) }
            // Each label names what a click switches to: while guide-only is on it reads "Show
            // channels without guide".
            item { BrowserRow(if (uiState.showGuideOnlyChannels) "Show channels without guide" else "Only channels with guide", false, { viewModel.setShowGuideOnlyChannels(!uiState.showGuideOnlyChannels) }) }
            item { BrowserRow("Recordings", false, onOpenRecordings) }
            item { BrowserRow("Multiview", false, onOpenMultiview) }
            item { BrowserRow("Game Night", false, onOpenGameNight) }
            item { BrowserRow("Settings", false, onOpenSettings) }
        }
        Row(Modifier.fillMaxSize().padding(top = 12.dp)) {
            // Categories pane: the pseudo-categories first, then the playlist's own.
            LazyColumn(Modifier.width(220.dp).fillMaxHeight(), state = viewModel.categoryListState) {
                // Nothing is marked until a category is picked: a new playlist starts with none.
                fun isOn(id: Long?) = uiState.browserCategorySelected && uiState.selectedCategoryId == id
                // The pseudo-categories use reserved ids from the channel constants, so isOn
                // compares them the same way as playlist category ids.
                item { BrowserRow("Favourites", isOn(CATEGORY_FAVORITES), { viewModel.selectCategory(CATEGORY_FAVORITES) }) }
                item { BrowserRow("Recent", isOn(CATEGORY_RECENTLY_WATCHED), { viewModel.selectCategory(CATEGORY_RECENTLY_WATCHED) }) }
                item { BrowserRow("My Collection", isOn(CATEGORY_MY_COLLECTION), { viewModel.selectCategory(CATEGORY_MY_COLLECTION) }) }
                item { BrowserRow("All Channels", isOn(CATEGORY_ALL), { viewModel.selectCategory(CATEGORY_ALL) }) }
                // A star marks categories in My Collection, and a long press opens the category
                // options.
                items(categories, key = { it.id }) { category ->
                    val mark = if (category.id in uiState.collectionCategoryIds) " ★" else ""
                    BrowserRow(category.displayName + mark, isOn(category.id), { viewModel.selectCategory(category.id) }, { categoryOptions = category })
                }
            }
            // Channels pane: the browser rows of the chosen category (under Recent, the recently watched).
            LazyColumn(Modifier.weight(1f).fillMaxHeight().padding(horizontal = 12.dp), state = viewModel.channelListState) {
                // Keyed by group id, so programme info, selection and row identity follow the
                // group, not its position.
                items(items, key = { it.group.groupId }) { item ->
                    val info = programs[item.group.groupId]
                    val name = (if (item.group.isFavorite) "♥ " else "") + item.group.displayName
                    // A row is selected when it is the previewed item; a click plays it with the
                    // surf list, while focus only previews it. The row's Now line has no start
                    // time, unlike the preview pane's.
                    BrowserRow(name, item.group.groupId == selected?.group?.groupId, { play(item) }, { channelOptions = item },
                        info?.current?.let { "Now: ${it.title}" }, info?.next?.let { "Next: ${programTime(it)} ${it.title}" },
                        onFocus = { viewModel.selectBrowserItemForPreview(item) })
                }
            }
            // Preview pane: the focused channel playing in player 0, what is on, and a way to watch
            // it. The channel is tuned once focus has rested on it for half a second.
            Column(Modifier.width(260.dp).fillMaxHeight().background(SurfaceContainerDark).padding(12.dp)) {
                val item = selected
                if (item != null) {
                    val channelId = item.playableChannelId
                    if (channelId != null) {
                        // Keyed on the channel id: moving focus away within 500 ms cancels the
                        // pending tune, and recomposing on the same channel does not retune.
                        LaunchedEffect(channelId) { delay(500); playerManager.tuneChannel(channelId, 0) }
                        // The factory runs once when the view is created, binding the shared
                        // player; the controller is turned off, and the 16:9 ratio sets the height
                        // from the pane width.
                        AndroidView({ PlayerView(it).apply { player = playerManager.player; useController = false } }, Modifier.fillMaxWidth().aspectRatio(16 / 9f))
                    }
                    val info = programs[item.group.groupId]
                    Text(item.group.displayName, color = OnSurfaceDark, fontSize = 20.sp)
                    // An empty badge draws nothing rather than a blank line.
                    if (item.qualityBadge.isNotEmpty()) Text(item.qualityBadge, color = AccentBlue)
                    info?.current?.let { Text("Now: ${programTime(it)} ${it.title}", color = OnSurfaceVariantDark) }
                    info?.next?.let { Text("Next: ${programTime(it)} ${it.title}", color = OnSurfaceVariantDark) }
                    // Watch plays the channel alone, without the surf list that a row click
                    // passes.
                    if (channelId != null) TextButton(onClick = { onPlayChannel(channelId, item.group.playlistId) }) { Text("Watch") }
                }
            }
        }
    }

    // Drawn while a channel row's long press has stored it; the options read the group as it was
    // at that moment, e.g. Favorite flips the captured isFavorite.
    channelOptions?.let { item ->
        val group = item.group
        // Collected inside the let, so this subscription exists only while the dialog is shown.
        val groups by viewModel.channelGroups.collectAsState()
        // An unknown group gives no sources, so no source options appear.
        val sources = groups.firstOrNull { it.group.groupId == group.groupId }?.sources.orEmpty()
        BrowserOptions(group.displayName, { channelOptions = null }, buildList {
            add((if (group.isFavorite) "Unfavorite" else "Favorite") to { viewModel.setGroupFavorite(group.groupId, !group.isFavorite) })
            add("Hide Channel" to { viewModel.setGroupHidden(group.groupId, true) })
            add((if (group.isNsfw) "Remove PIN lock" else "Require PIN") to { viewModel.setGroupNsfw(group.groupId, !group.isNsfw) })
            add("Library preferences" to { onManageLibrary(group.playlistId) })
            // The preferred source is offered only when the group has more than one.
            if (sources.size > 1) sources.forEach { source ->
                val mark = if (source.channelId == group.preferredSourceId) " ✓" else ""
                // The check mark tags the current preferred source.
                add("Source: ${source.channelId} ${source.quality.name}$mark" to { viewModel.setPreferredSource(group.groupId, source.channelId) })
            }
        })
    }
    categoryOptions?.let { category ->
        val inCollection = category.id in uiState.collectionCategoryIds
        // Move up and Move down pass the displayed bucket order with a step of -1 or +1; Hide
        // passes a one-item id list.
        BrowserOptions(category.displayName, { categoryOptions = null }, listOf(
            (if (inCollection) "Remove from My Collection" else "Add to My Collection") to { viewModel.toggleCategoryInCollection(category.id) },
            "Hide Category" to { viewModel.setCategoriesHidden(listOf(category.id), true) },
            "Move up" to { viewModel.moveCategoryBucket(bucketKeys, categoryBucketKey(category.displayName), -1) },
            "Move down" to { viewModel.moveCategoryBucket(bucketKeys, categoryBucketKey(category.displayName), 1) },
            "Manage library" to { onManageLibrary(category.playlistId) },
        ))
    }
    if (askPin) {
        // Both dismiss and success close the dialog; only success turns the PIN channels on, and
        // verifyPin is handed to the dialog to check the input.
        PinEntryDialog("Enter PIN", { askPin = false }, { askPin = false; viewModel.setShowNsfwChannels(true) }, viewModel::verifyPin)
    }
}

/**
 * Short time style in the device's default locale and time zone; startTime is read as epoch
 * milliseconds.
 */
private fun programTime(program: ProgramEntity): String =
    DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(program.startTime))

/**
 * One row used for chips, categories, channels and dialog options: a 25% accent tint marks
 * selection, focus fires onFocus, and a null onLongClick leaves a plain click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BrowserRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    now: String? = null,
    next: String? = null,
    onFocus: (() -> Unit)? = null,
) {
    // onFocusChanged sits above combinedClickable so it sees the focus target that
    // combinedClickable adds, and only gaining focus calls onFocus; padding comes last, so the
    // padded area is tinted and clickable too.
    Column(
        Modifier.fillMaxWidth()
            .background(if (selected) AccentBlue.copy(alpha = 0.25f) else Color.Transparent)
            .onFocusChanged { if (it.isFocused) onFocus?.invoke() }
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        Text(label, color = OnSurfaceDark)
        now?.let { Text(it, color = OnSurfaceVariantDark, fontSize = 12.sp) }
        next?.let { Text(it, color = OnSurfaceVariantDark, fontSize = 12.sp) }
    }
}

/** A list of labelled options; picking one runs it and closes the dialog. */
@Composable
private fun BrowserOptions(title: String, onDismiss: () -> Unit, options: List<Pair<String, () -> Unit>>) {
    // Back, a tap outside and Cancel all go through onDismiss, which clears the caller's options
    // state.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyColumn {
                // Options draw as unselected rows with no long press; the action runs before
                // onDismiss.
                items(options) { (label, action) -> BrowserRow(label, false, { action(); onDismiss() }) }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
