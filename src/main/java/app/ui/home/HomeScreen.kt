/*
 * Composes home from one collected HomeViewModel state plus a set of remembered dialog slots, each
 * non-null or true slot showing its dialog after the main column. Taps never change the state
 * directly: they call the given callbacks, set a dialog slot or call the view model, and list
 * edits ask for a refresh once their job completes. Every way out of the current profile passes
 * through outsideKidsHome, which parks the action in pendingKidsExit until PinDialog verifies the
 * parental PIN. HomeRow lays out every horizontal row, ChannelRow adds the surf list and current
 * program, and AddProfileDialog serves both creating and editing.
 */
@file:JvmName("HomeScreenKt")
@file:JvmMultifileClass

package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.repository.UserListContent
import com.syrora.ui.home.HomeProgramInfo
import com.syrora.ui.home.HomeViewModel
import com.syrora.ui.home.LifecycleObserverDisposable
import kotlinx.coroutines.launch

/**
 * The home screen: a rail of destinations and the profiles, then the rows of the view model's state in the order of
 * sectionOrder, each shown only when its toggle is on and it holds something. Every card calls the
 * callback it is given; a card's Options add it to one of My Lists or approve it for a kids profile. The active
 * profile's options edit or delete it and, for a kids profile, clear or copy its approved catalog.
 */
@Composable
fun HomeContent(
    viewModel: HomeViewModel,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onRecordings: () -> Unit,
    onSettings: () -> Unit,
    onAddPlaylist: () -> Unit,
    onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    onVodItem: (VodItemEntity) -> Unit,
    onSeriesItem: (VodItemEntity) -> Unit,
    onPlayVod: (item: VodItemEntity, startOver: Boolean) -> Unit,
    onResumeProgress: (WatchProgressEntity) -> Unit,
    onRemoveProgress: (WatchProgressEntity) -> Unit,
    onToggleFavorite: (VodItemEntity) -> Unit,
    onOpenPlexCollections: (String) -> Unit,
) {
    // Every emission recomposes the whole screen, so rows and dialogs always draw from the latest
    // state.
    val state by viewModel.state.collectAsState()
    // Leaving a locked kids profile (another destination or profile) waits here for the PIN.
    var pendingKidsExit by remember { mutableStateOf<(() -> Unit)?>(null) }
    // True while the new-profile dialog is open; both its confirm and its close reset it.
    var addingProfile by remember { mutableStateOf(false) }
    // True while the lock or unlock PIN dialog is open; which PIN dialog appears depends on
    // hasParentalPin when it composes.
    var lockingProfile by remember { mutableStateOf(false) }
    // The dialogs: a profile's options and its edit, a question awaiting confirmation, a card's options, its My Lists sheet and
    // kids approval, a list's management, and a Trakt title the library lacks.
    var managing by remember { mutableStateOf<ProfileEntity?>(null) }
    // Set only from the Manage dialog's Edit, which clears managing first, so on that path the two
    // dialogs never show together.
    var editing by remember { mutableStateOf<ProfileEntity?>(null) }
    // Holds the question text and its action; the action runs only on Confirm, after the slot has
    // been cleared.
    var confirm by remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    // Typed Any? because channel and title cards share these slots; only ChannelBrowserItem or
    // VodItemEntity are stored, and the sheets below cast anything that is not a channel to
    // VodItemEntity.
    var options by remember { mutableStateOf<Any?>(null) }
    var addingToList by remember { mutableStateOf<Any?>(null) }
    var approving by remember { mutableStateOf<Any?>(null) }
    var managingList by remember { mutableStateOf<UserListEntity?>(null) }
    // The title of a recommendation that resolved to no library item.
    var unavailable by remember { mutableStateOf<String?>(null) }
    // Tied to this composition, so a recommendation lookup still running when home leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    // Settings (section order and visibility) are read again each time home shows.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME triggers a refresh; every other lifecycle event is ignored.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshOnResume() }
        lifecycleOwner.lifecycle.addObserver(observer)
        // DisposableEffect runs this result's dispose when lifecycleOwner changes or home leaves
        // composition, and then adds a new observer for a new owner.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    // Either runs the action now or parks it in pendingKidsExit; a parked action runs only after
    // the PIN verifies, and a dismissed PIN dialog drops it.
    val outsideKidsHome = { action: () -> Unit ->
        if (viewModel.requiresPinToLeaveKidsProfile()) pendingKidsExit = action else action()
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // All six destinations pass through the gate; Add a playlist and Add profile do not.
            TextButton(onClick = { outsideKidsHome(onLiveTv) }) { Text("Live TV") }
            TextButton(onClick = { outsideKidsHome(onMovies) }) { Text("Movies") }
            TextButton(onClick = { outsideKidsHome(onSeries) }) { Text("Series") }
            TextButton(onClick = { outsideKidsHome(onSearch) }) { Text("Search") }
            TextButton(onClick = { outsideKidsHome(onRecordings) }) { Text("Recordings") }
            TextButton(onClick = { outsideKidsHome(onSettings) }) { Text("Settings") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.profiles.forEach { profile ->
                TextButton(onClick = {
                    if (profile.profileId != state.activeProfileId) outsideKidsHome { viewModel.selectProfile(profile.profileId) }
                }) { Text(profile.displayName) }
            }
            TextButton(onClick = { addingProfile = true }) { Text("Add profile") }
            // No Manage button appears when activeProfileId matches none of the loaded profiles.
            state.profiles.firstOrNull { it.profileId == state.activeProfileId }?.let { active ->
                TextButton(onClick = { outsideKidsHome { managing = active } }) { Text("Manage profile") }
            }
            // A kids profile is locked with the parental PIN (created first where none is set); unlocking asks for it.
            if (state.activeProfileIsKids) {
                // The label only chooses the text; both Lock and Unlock open the PIN flow at the
                // end of HomeContent, which asks for the PIN or creates one.
                TextButton(onClick = { lockingProfile = true }) { Text(if (viewModel.isKidsProfileLocked(state.activeProfileId)) "Unlock" else "Lock") }
            }
        }
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Hidden until the first load finishes, so the prompt shows only when loading found no
            // playlist.
            if (!state.isInitialLoad && state.playlistId == null) {
                Button(onClick = onAddPlaylist) { Text("Add a playlist") }
            }
            // Movie progress comes first; a title found in both lists keeps its movie entry.
            val progress = (state.movieProgress + state.seriesProgress).distinctBy { it.itemId }
            // Drawing follows sectionOrder: a key not matched here draws nothing, a repeated key
            // draws its section twice, and a section whose key is absent never shows, whatever its
            // toggle says.
            state.sectionOrder.forEach { key ->
                when (key) {
                    "continue_watching" -> if (state.showContinueWatching && progress.isNotEmpty()) {
                        // Remove only calls onRemoveProgress; this row asks for no refresh itself.
                        HomeRow(title = "Continue Watching", items = progress) { p ->
                            Button(onClick = { onResumeProgress(p) }) { Text(progressTitle(p)) }
                            TextButton(onClick = { onRemoveProgress(p) }) { Text("Remove") }
                        }
                    }
                    "favorite_movies" -> if (state.showFavoriteMovies && state.movieFavorites.isNotEmpty()) {
                        HomeRow(title = "Favorite Movies", items = state.movieFavorites) { vod ->
                            Button(onClick = { onVodItem(vod) }) { Text(vod.name) }
                            // Play passes startOver false, unlike a request to start over.
                            TextButton(onClick = { onPlayVod(vod, false) }) { Text("Play") }
                            TextButton(onClick = { onToggleFavorite(vod) }) { Text("Unfavorite") }
                            TextButton(onClick = { options = vod }) { Text("Options") }
                        }
                    }
                    "favorite_series" -> if (state.showFavoriteSeries && state.seriesFavorites.isNotEmpty()) {
                        HomeRow(title = "Favorite Series", items = state.seriesFavorites) { vod ->
                            Button(onClick = { onSeriesItem(vod) }) { Text(vod.name) }
                            TextButton(onClick = { onToggleFavorite(vod) }) { Text("Unfavorite") }
                            TextButton(onClick = { options = vod }) { Text("Options") }
                        }
                    }
                    "my_lists" -> if (state.showMyLists) state.myLists.forEach { preview ->
                        TextButton(onClick = { managingList = preview.list }) { Text("Manage ${preview.list.name}") }
                        // Every list gets its Manage button and a row title even when it holds no
                        // items. A live entry plays with a surf list of just its own playable id,
                        // or an empty list when it has none.
                        HomeRow(title = preview.list.name, items = preview.items) { entry ->
                            Button(onClick = {
                                when (entry) {
                                    is UserListContent.Vod -> onVodItem(entry.item)
                                    is UserListContent.Live -> onPlayChannel(entry.item, listOfNotNull(entry.item.playableChannelId))
                                }
                            }) { Text(entry.title) }
                            // Both branches yield the job whose invokeOnCompletion refreshes home;
                            // that handler runs however the job ends, failure or cancellation
                            // included.
                            TextButton(onClick = {
                                when (entry) {
                                    is UserListContent.Vod -> viewModel.removeVodFromMyList(entry.item, preview.list.listId)
                                    is UserListContent.Live -> viewModel.removeLiveFromMyList(entry.item, preview.list.listId)
                                }.invokeOnCompletion { viewModel.refresh() }
                            }) { Text("Remove from list") }
                        }
                    }
                    "favorite_channels" -> if (state.showFavoriteChannels && state.liveFavorites.isNotEmpty()) {
                        // Favorites and recents pass an Options callback; the approved row at the
                        // end passes none, so its cards have no Options.
                        ChannelRow("Favorite Channels", state.liveFavorites, state.livePrograms, onPlayChannel) { options = it }
                    }
                    "recently_watched" -> if (state.showRecentlyWatched && state.recentlyWatchedLive.isNotEmpty()) {
                        ChannelRow("Recently Watched", state.recentlyWatchedLive, state.recentlyWatchedPrograms, onPlayChannel) { options = it }
                    }
                    "trakt_trending" -> {
                        if (state.showTraktTrending && state.traktTrendingMovies.isNotEmpty()) {
                            // The lookup runs in scope; a null result opens the Not available
                            // dialog with the movie title instead of opening an item.
                            HomeRow(title = "Trending Movies", items = state.traktTrendingMovies) { rec ->
                                Button(onClick = { scope.launch { viewModel.resolveTraktRecommendation(rec)?.let(onVodItem) ?: run { unavailable = rec.movie.title } } }) { Text(rec.movie.title) }
                            }
                        }
                        // Recommended Series has its own toggle but sits under the same key as
                        // Trending Movies, so it is hidden whenever that key is missing from
                        // sectionOrder.
                        if (state.showDiscoverSeries && state.traktRecommendedSeries.isNotEmpty()) {
                            HomeRow(title = "Recommended Series", items = state.traktRecommendedSeries) { rec ->
                                Button(onClick = { scope.launch { viewModel.resolveTraktShowRecommendation(rec)?.let(onSeriesItem) ?: run { unavailable = rec.show.title } } }) { Text(rec.show.title) }
                            }
                        }
                    }
                    "plex_collections" -> if (state.showPlexCollections) {
                        // The hub rows draw whenever the toggle is on; the collections button also
                        // needs collections and a playlist.
                        state.plexHomeHubs.forEach { hub ->
                            HomeRow(title = hub.title, items = hub.items) { ref ->
                                Button(onClick = { onVodItem(ref.item) }) { Text(ref.item.name) }
                            }
                        }
                        // Copied to a local so the null check smart-casts, and the button's lambda
                        // captures a non-null id.
                        val playlistId = state.playlistId
                        if (state.plexCollections.isNotEmpty() && playlistId != null) {
                            Button(onClick = { onOpenPlexCollections(playlistId) }) { Text("Plex Collections") }
                        }
                    }
                }
            }
            // A kids profile's channels approved by a parent.
            if (state.approvedChannels.isNotEmpty()) ChannelRow("Approved Channels", state.approvedChannels, state.livePrograms, onPlayChannel)
        }
    }
    // On a verified PIN the slot is cleared and then the parked action runs; Cancel only clears
    // the slot.
    pendingKidsExit?.let { action ->
        PinDialog("Enter PIN", "Unlock", viewModel::verifyParentalPin, onVerified = { pendingKidsExit = null; action() }, onDismiss = { pendingKidsExit = null })
    }
    // The dialog is closed before the profile is created; blank names never reach this point
    // because AddProfileDialog ignores them.
    if (addingProfile) AddProfileDialog({ name, kids -> addingProfile = false; viewModel.createProfile(name, kids) }, { addingProfile = false })
    // Editing reuses AddProfileDialog prefilled from the profile; the original entity goes to
    // updateProfile with the new name and kids flag.
    editing?.let { profile ->
        AddProfileDialog({ name, kids -> editing = null; viewModel.updateProfile(profile, name, kids) }, { editing = null }, profile)
    }
    managing?.let { profile ->
        val otherKids = state.profiles.filter { it.isKids && it.profileId != profile.profileId }
        AlertDialog(
            onDismissRequest = { managing = null },
            title = { Text(profile.displayName) },
            text = {
                Column {
                    TextButton(onClick = { managing = null; editing = profile }) { Text("Edit") }
                    // Deleting goes through confirm; managing is cleared first, so only the
                    // question stays open.
                    TextButton(onClick = {
                        managing = null
                        confirm = "Delete ${profile.displayName}? This removes this profile's VOD favorites, lists, and Continue Watching history." to { viewModel.deleteProfile(profile) }
                    }) { Text("Delete") }
                    if (profile.isKids) {
                        // Both counts are fetched from the view model each time this dialog
                        // recomposes.
                        Text("Approved: ${viewModel.kidsApprovedLiveCount(profile.profileId)} channels, ${viewModel.kidsApprovedVodCount(profile.profileId)} titles")
                        TextButton(onClick = {
                            managing = null
                            confirm = "Clear approved catalog? This removes all manually approved live channels and VOD titles from ${profile.displayName}. Favorites and recents are not affected." to { viewModel.clearKidsApprovedContent(profile.profileId) }
                        }) { Text("Clear approved catalog") }
                        // Copying runs at once, with no confirmation, unlike clearing.
                        otherKids.forEach { to ->
                            TextButton(onClick = { managing = null; viewModel.copyKidsApprovedContent(profile.profileId, to.profileId) }) { Text("Copy approved catalog to ${to.displayName}") }
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { managing = null }) { Text("Close") } },
        )
    }
    // Destructures the pending question and its action.
    confirm?.let { (question, action) ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            text = { Text(question) },
            confirmButton = { TextButton(onClick = { confirm = null; action() }) { Text("Confirm") } },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text("Cancel") } },
        )
    }
    // A card's options: add it to one of My Lists, or ask a parent to approve it for a kids profile.
    options?.let { target ->
        AlertDialog(
            onDismissRequest = { options = null },
            title = { Text(if (target is ChannelBrowserItem) "Channel options" else "Title options") },
            text = {
                Column {
                    TextButton(onClick = { options = null; addingToList = target }) { Text("Add to list") }
                    // Offered only when some kids profile exists; it goes through the gate, so
                    // from a locked kids profile the PIN is asked for first.
                    if (state.profiles.any { it.isKids }) {
                        TextButton(onClick = { options = null; outsideKidsHome { approving = target } }) { Text("Request parent approval") }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { options = null }) { Text("Close") } },
        )
    }
    // addTo closes the sheet, adds the target according to its type and refreshes once that job
    // completes.
    addingToList?.let { target ->
        val addTo = { listId: String ->
            addingToList = null
            (if (target is ChannelBrowserItem) viewModel.addLiveToMyList(target, listId) else viewModel.addVodToMyList(target as VodItemEntity, listId))
                .invokeOnCompletion { viewModel.refresh() }
        }
        // Remembered inside this block, so the field starts empty each time the sheet opens again.
        var listName by remember { mutableStateOf("") }
        // Add creates a list from the trimmed name and adds the target through the id handed back
        // to the callback. A blank name does nothing, while tapping an existing list adds the
        // target at once.
        AlertDialog(
            onDismissRequest = { addingToList = null },
            title = { Text("Add to My List") },
            text = {
                Column {
                    state.myLists.forEach { preview -> TextButton(onClick = { addTo(preview.list.listId) }) { Text(preview.list.name) } }
                    OutlinedTextField(listName, { listName = it }, label = { Text("New custom list") }, singleLine = true)
                }
            },
            confirmButton = { TextButton(onClick = { if (listName.isNotBlank()) viewModel.createMyList(listName.trim()) { addTo(it) } }) { Text("Add") } },
            dismissButton = { TextButton(onClick = { addingToList = null }) { Text("Cancel") } },
        )
    }
    approving?.let { target ->
        AlertDialog(
            onDismissRequest = { approving = null },
            title = { Text("Approve for Kids") },
            text = {
                Column {
                    // Each kids profile gets its own checkbox; remember is keyed by profileId, so
                    // each row keeps its own flag.
                    state.profiles.filter { it.isKids }.forEach { kid ->
                        var approved by remember(kid.profileId) {
                            // The starting value is read once per kids profile, when its row first
                            // composes.
                            mutableStateOf(if (target is ChannelBrowserItem) viewModel.isLiveApprovedForKidsProfile(target, kid.profileId) else viewModel.isVodApprovedForKidsProfile(target as VodItemEntity, kid.profileId))
                        }
                        // Each toggle is saved at once; Done only closes the dialog.
                        Row(Modifier.toggleable(approved, onValueChange = {
                            approved = it
                            if (target is ChannelBrowserItem) viewModel.approveLiveForKidsProfile(target, kid.profileId, it) else viewModel.approveVodForKidsProfile(target as VodItemEntity, kid.profileId, it)
                        })) { Checkbox(approved, null); Text(kid.displayName) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { approving = null }) { Text("Done") } },
        )
    }
    managingList?.let { list ->
        var listName by remember { mutableStateOf(list.name) }
        // Save renames only when the trimmed name is non-blank and differs from the current one.
        // Delete removes the list immediately, with no confirm step, and both refresh after their
        // job.
        AlertDialog(
            onDismissRequest = { managingList = null },
            title = { Text("Manage List") },
            text = { OutlinedTextField(listName, { listName = it }, label = { Text("List name") }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    managingList = null
                    if (listName.isNotBlank() && listName.trim() != list.name) viewModel.renameMyList(list, listName.trim()).invokeOnCompletion { viewModel.refresh() }
                }) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { managingList = null; viewModel.deleteMyList(list.listId).invokeOnCompletion { viewModel.refresh() } }) { Text("Delete") } },
        )
    }
    // Shows the title that could not be found; OK or dismissal clears it.
    unavailable?.let { title ->
        AlertDialog(onDismissRequest = { unavailable = null }, title = { Text("Not available") }, text = { Text(title) },
            confirmButton = { TextButton(onClick = { unavailable = null }) { Text("OK") } })
    }
    if (lockingProfile) {
        // Captured when the dialog composes, so the lock applies to the profile that was active
        // then.
        val profileId = state.activeProfileId
        // With a PIN already set, a verified entry toggles the lock of that profile.
        if (viewModel.hasParentalPin()) {
            PinDialog("Enter PIN", if (viewModel.isKidsProfileLocked(profileId)) "Unlock" else "Lock", viewModel::verifyParentalPin,
                onVerified = { lockingProfile = false; viewModel.toggleKidsProfileLockFor(profileId) }, onDismiss = { lockingProfile = false })
        } else {
            var created by remember { mutableStateOf("") }
            // Here verify records each attempt and accepts only 4 to 6 digits: "1234" passes,
            // while "123" and "12a4" show Wrong PIN. The attempt that passes is the one saved as
            // the new PIN.
            PinDialog("Create a 4–6 digit PIN", "Lock", { pin -> created = pin; pin.length in 4..6 && pin.all(Char::isDigit) },
                onVerified = { lockingProfile = false; viewModel.createParentalPinAndLockProfile(profileId, created) }, onDismiss = { lockingProfile = false })
        }
    }
}

/**
 * Keeps name and kids in state remembered at first composition, prefilled from editing when it is
 * given. Confirm passes the trimmed name and ignores blank input. The dialog never closes itself,
 * so callers clear their own slot in onCreate or onDismiss.
 */
@Composable
private fun AddProfileDialog(onCreate: (String, Boolean) -> Unit, onDismiss: () -> Unit, editing: ProfileEntity? = null) {
    var name by remember { mutableStateOf(editing?.displayName.orEmpty()) }
    var kids by remember { mutableStateOf(editing?.isKids == true) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (editing == null) "Add profile" else "Edit profile") },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, label = { Text("Profile name") })
                Row(Modifier.toggleable(kids, onValueChange = { kids = it })) { Checkbox(kids, null); Text("Kids profile") }
            }
        },
        confirmButton = { TextButton(onClick = { if (name.isNotBlank()) onCreate(name.trim(), kids) }) { Text(if (editing == null) "Create" else "Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

/**
 * verify decides each confirm: true calls onVerified, and false marks the field as wrong until the
 * next edit. The dialog never hides itself, so callers must clear whatever shows it.
 */
@Composable
private fun PinDialog(title: String, confirm: String, verify: (String) -> Boolean, onVerified: () -> Unit, onDismiss: () -> Unit) {
    var pin by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(pin, { pin = it; wrong = false }, isError = wrong,
                label = { Text(if (wrong) "Wrong PIN" else "Parental PIN") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
        },
        confirmButton = { TextButton(onClick = { if (verify(pin)) onVerified() else wrong = true }) { Text(confirm) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/**
 * Joins whichever of the series name and episode title are present: "Show" and "Pilot" give "Show
 * · Pilot", one of them alone is used as is, and with both null the item id is shown.
 */
private fun progressTitle(p: WatchProgressEntity): String =
    listOfNotNull(p.seriesName, p.episodeTitle).joinToString(" · ").ifEmpty { p.itemId }

/**
 * Composes every card at once inside a horizontal scroll, each card in its own Column; an empty
 * list shows only the title.
 */
@Composable
private fun <T> HomeRow(title: String, items: List<T>, card: @Composable (T) -> Unit) {
    Column {
        Text(title)
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items.forEach { Column { card(it) } }
        }
    }
}

@Composable
private fun ChannelRow(
    title: String,
    channels: List<ChannelBrowserItem>,
    programs: Map<Long, HomeProgramInfo>,
    onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    onOptions: ((ChannelBrowserItem) -> Unit)? = null,
) {
    // Channel up/down in the player surfs the row's playable channels.
    val surf = channels.mapNotNull { it.playableChannelId }
    // Every card gets the same surf list, and channels without a playable id are left out of it.
    HomeRow(title = title, items = channels) { channel ->
        Button(onClick = { onPlayChannel(channel, surf) }) { Text(channel.displayName.orEmpty()) }
        // Programs are looked up by the channel's group id, and the current title shows only when
        // one is known.
        programs[channel.group.groupId]?.current?.let { Text(it.title) }
        // The Options button appears only when onOptions is given.
        if (onOptions != null) TextButton(onClick = { onOptions(channel) }) { Text("Options") }
    }
}
