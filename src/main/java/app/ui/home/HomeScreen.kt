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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.repository.UserListContent
import com.syrora.ui.home.HomeProgramInfo
import com.syrora.ui.home.HomeViewModel

/**
 * The home screen: a rail of destinations and the profiles, then the rows of the view model's state in the order of
 * sectionOrder, each shown only when its toggle is on and it holds something. Every card calls the
 * callback it is given.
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
    val state by viewModel.state.collectAsState()
    // Leaving a locked kids profile (another destination or profile) waits here for the PIN.
    var pendingKidsExit by remember { mutableStateOf<(() -> Unit)?>(null) }
    var addingProfile by remember { mutableStateOf(false) }
    var lockingProfile by remember { mutableStateOf(false) }
    val outsideKidsHome = { action: () -> Unit ->
        if (viewModel.requiresPinToLeaveKidsProfile()) pendingKidsExit = action else action()
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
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
            // A kids profile is locked with the parental PIN: the PIN is created first where none is set.
            if (state.activeProfileIsKids && !viewModel.isKidsProfileLocked(state.activeProfileId)) {
                TextButton(onClick = { lockingProfile = true }) { Text("Lock") }
            }
        }
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (!state.isInitialLoad && state.playlistId == null) {
                Button(onClick = onAddPlaylist) { Text("Add a playlist") }
            }
            // Movie progress comes first; a title found in both lists keeps its movie entry.
            val progress = (state.movieProgress + state.seriesProgress).distinctBy { it.itemId }
            state.sectionOrder.forEach { key ->
                when (key) {
                    "continue_watching" -> if (state.showContinueWatching && progress.isNotEmpty()) {
                        HomeRow(title = "Continue Watching", items = progress) { p ->
                            Button(onClick = { onResumeProgress(p) }) { Text(progressTitle(p)) }
                            TextButton(onClick = { onRemoveProgress(p) }) { Text("Remove") }
                        }
                    }
                    "favorite_movies" -> if (state.showFavoriteMovies && state.movieFavorites.isNotEmpty()) {
                        HomeRow(title = "Favorite Movies", items = state.movieFavorites) { vod ->
                            Button(onClick = { onVodItem(vod) }) { Text(vod.name) }
                            TextButton(onClick = { onPlayVod(vod, false) }) { Text("Play") }
                            TextButton(onClick = { onToggleFavorite(vod) }) { Text("Unfavorite") }
                        }
                    }
                    "favorite_series" -> if (state.showFavoriteSeries && state.seriesFavorites.isNotEmpty()) {
                        HomeRow(title = "Favorite Series", items = state.seriesFavorites) { vod ->
                            Button(onClick = { onSeriesItem(vod) }) { Text(vod.name) }
                            TextButton(onClick = { onToggleFavorite(vod) }) { Text("Unfavorite") }
                        }
                    }
                    "my_lists" -> if (state.showMyLists) state.myLists.forEach { preview ->
                        HomeRow(title = preview.list.name, items = preview.items) { entry ->
                            Button(onClick = {
                                when (entry) {
                                    is UserListContent.Vod -> onVodItem(entry.item)
                                    is UserListContent.Live -> onPlayChannel(entry.item, listOfNotNull(entry.item.playableChannelId))
                                }
                            }) { Text(entry.title) }
                        }
                    }
                    "favorite_channels" -> if (state.showFavoriteChannels && state.liveFavorites.isNotEmpty()) {
                        ChannelRow("Favorite Channels", state.liveFavorites, state.livePrograms, onPlayChannel)
                    }
                    "recently_watched" -> if (state.showRecentlyWatched && state.recentlyWatchedLive.isNotEmpty()) {
                        ChannelRow("Recently Watched", state.recentlyWatchedLive, state.recentlyWatchedPrograms, onPlayChannel)
                    }
                    "trakt_trending" -> {
                        if (state.showTraktTrending && state.traktTrendingMovies.isNotEmpty()) {
                            HomeRow(title = "Trending Movies", items = state.traktTrendingMovies) { Text(it.movie.title) }
                        }
                        if (state.showDiscoverSeries && state.traktRecommendedSeries.isNotEmpty()) {
                            HomeRow(title = "Recommended Series", items = state.traktRecommendedSeries) { Text(it.show.title) }
                        }
                    }
                    "plex_collections" -> if (state.showPlexCollections) {
                        state.plexHomeHubs.forEach { hub ->
                            HomeRow(title = hub.title, items = hub.items) { ref ->
                                Button(onClick = { onVodItem(ref.item) }) { Text(ref.item.name) }
                            }
                        }
                        val playlistId = state.playlistId
                        if (state.plexCollections.isNotEmpty() && playlistId != null) {
                            Button(onClick = { onOpenPlexCollections(playlistId) }) { Text("Plex Collections") }
                        }
                    }
                }
            }
        }
    }
    pendingKidsExit?.let { action ->
        PinDialog("Enter PIN", "Unlock", viewModel::verifyParentalPin, onVerified = { pendingKidsExit = null; action() }, onDismiss = { pendingKidsExit = null })
    }
    if (addingProfile) AddProfileDialog({ name, kids -> addingProfile = false; viewModel.createProfile(name, kids) }, { addingProfile = false })
    if (lockingProfile) {
        val profileId = state.activeProfileId
        if (viewModel.hasParentalPin()) {
            PinDialog("Enter PIN", "Lock", viewModel::verifyParentalPin,
                onVerified = { lockingProfile = false; viewModel.toggleKidsProfileLockFor(profileId) }, onDismiss = { lockingProfile = false })
        } else {
            var created by remember { mutableStateOf("") }
            PinDialog("Create a 4–6 digit PIN", "Lock", { pin -> created = pin; pin.length in 4..6 && pin.all(Char::isDigit) },
                onVerified = { lockingProfile = false; viewModel.createParentalPinAndLockProfile(profileId, created) }, onDismiss = { lockingProfile = false })
        }
    }
}

@Composable
private fun AddProfileDialog(onCreate: (String, Boolean) -> Unit, onDismiss: () -> Unit) {
    var name by remember { mutableStateOf("") }
    var kids by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add profile") },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, label = { Text("Profile name") })
                Row(Modifier.toggleable(kids, onValueChange = { kids = it })) { Checkbox(kids, null); Text("Kids profile") }
            }
        },
        confirmButton = { TextButton(onClick = { if (name.isNotBlank()) onCreate(name.trim(), kids) }) { Text("Create") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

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

private fun progressTitle(p: WatchProgressEntity): String =
    listOfNotNull(p.seriesName, p.episodeTitle).joinToString(" · ").ifEmpty { p.itemId }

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
) {
    // Channel up/down in the player surfs the row's playable channels.
    val surf = channels.mapNotNull { it.playableChannelId }
    HomeRow(title = title, items = channels) { channel ->
        Button(onClick = { onPlayChannel(channel, surf) }) { Text(channel.displayName.orEmpty()) }
        programs[channel.group.groupId]?.current?.let { Text(it.title) }
    }
}
