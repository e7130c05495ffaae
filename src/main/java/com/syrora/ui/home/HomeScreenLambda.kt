/*
 * Lays out the signed-in home screen of a TV app: a primary navigation rail, an optional
 * section-jump rail, and a vertically scrolling list of content sections. A single composable call
 * reads the current HomeUiState and chooses one of three views: a blank box while profiles load, a
 * profile setup screen when none exist, or the full layout. The caller owns the MutableState
 * holders passed in, such as the compact-rail flag, the dialog targets and the section scroll job.
 * Clicks only write to those holders or forward to the supplied callbacks. The two rails
 * coordinate through compactPrimaryRail, and the jump rail scrolls the shared homeListState.
 */
package com.syrora.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.ui.theme.TvRailCollapsedWidth
import com.syrora.ui.theme.TvRailExpandedWidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds every input the home screen needs, so that calling the instance renders the screen. The
 * State and MutableState fields are read during composition, which means Compose recomposes this
 * call when they change. The plain lambdas and lists are fixed for the lifetime of the instance.
 */
private class HomeScreenLambda(
    private val state: State<HomeUiState>,
    private val showCreateProfile: MutableState<Boolean>,
    private val homeRailFocusRequester: FocusRequester,
    private val viewModel: HomeViewModel,
    private val onLiveTv: () -> Unit,
    private val onMovies: () -> Unit,
    private val onSeries: () -> Unit,
    private val onSearch: () -> Unit,
    private val onRecordings: () -> Unit,
    private val onSettings: () -> Unit,
    private val hasVisibleHomeContent: Boolean,
    private val sectionJumps: List<HomeSectionJump>,
    private val homeListState: LazyListState,
    private val scope: CoroutineScope,
    private val focusRequesters: Map<String, FocusRequester>,
    private val onConnectLibrary: () -> Unit,
    private val onResumeProgress: (WatchProgressEntity) -> Unit,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    private val onOpenPlexCollections: () -> Unit,
    private val compactPrimaryRail: MutableState<Boolean>,
    private val pendingKidsExitAction: MutableState<(() -> Unit)?>,
    private val showProfileList: MutableState<Boolean>,
    private val profileAction: MutableState<ProfileAction?>,
    private val sectionScrollJob: MutableState<Job?>,
    private val action: MutableState<HomeAction?>,
    private val manageListTarget: MutableState<UserListEntity?>,
    private val manageListName: MutableState<String>,
    private val traktUnavailableTitle: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        // Reading state.value here subscribes this composition to every HomeUiState change, so the
        // whole screen recomposes on any field update.
        val uiState = state.value
        // Until profiles have loaded, an empty full-size box is drawn instead of the profile setup
        // screen. This keeps that screen from flashing up before the profile list is known.
        if (!uiState.profilesLoaded) {
            Box(Modifier.fillMaxSize())
            return
        }
        // With loading done and no profiles, the only path forward is setup. Its onDone just
        // raises showCreateProfile for the caller to act on.
        if (uiState.profiles.isEmpty()) {
            ProfileSetupScreen(onDone = { showCreateProfile.value = true })
            return
        }

        // The first and last stops share a colour, so the edges match and the centre differs.
        val brush = Brush.horizontalGradient(listOf(Color(0xFF020713), Color(0xFF03101C), Color(0xFF020713)))

        Row(
            modifier = Modifier.fillMaxSize().background(brush),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The rail's expanded flag and its width both come from compactPrimaryRail, so
            // flipping that one value switches the rail between TvRailExpandedWidth and
            // TvRailCollapsedWidth.
            HomeRail(
                expanded = !compactPrimaryRail.value,
                focusRequester = homeRailFocusRequester,
                onFocusChanged = { focused ->
                    // Focus entering the rail expands it again
                    if (focused) {
                        // Focus entering the rail also calls viewModel.clearFocusedCard. Losing
                        // focus does nothing here; collapsing is left to the section rail's focus
                        // handler and to onJumpAndFocus.
                        compactPrimaryRail.value = false
                        viewModel.clearFocusedCard()
                    }
                },
                onHome = {},
                onLiveTv = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onLiveTv) },
                onMovies = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onMovies) },
                onSeries = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onSeries) },
                onSearch = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onSearch) },
                onRecordings = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onRecordings) },
                onSettings = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onSettings) },
                modifier = Modifier.width(if (compactPrimaryRail.value) TvRailCollapsedWidth else TvRailExpandedWidth),
                profiles = uiState.profiles,
                activeProfileId = uiState.activeProfileId,
                activeProfileIsKids = uiState.activeProfileIsKids,
                onSelectProfile = remember(state, viewModel) {
                    { profileId: String ->
                        if (profileId != state.value.activeProfileId) {
                            // Choosing the profile that is already active is ignored. Any other id
                            // goes through runOutsideKidsHome, the same wrapper used by the
                            // navigation actions. The lambda is remembered on state and viewModel,
                            // so it reads state.value when clicked rather than a captured
                            // snapshot.
                            runOutsideKidsHome(viewModel, pendingKidsExitAction) {
                                viewModel.selectProfile(profileId)
                            }
                        }
                    }
                },
                onShowProfiles = { showProfileList.value = true },
                onCreateProfile = viewModel::createProfile,
                onManageProfile = { profile -> profileAction.value = ProfileAction.Manage(profile) },
            )

            // The jump rail appears only after the initial load, when there is visible content and
            // at least two jump targets. With one section there is nowhere else to jump.
            if (!uiState.isInitialLoad && hasVisibleHomeContent && sectionJumps.size > 1) {
                // Falls back to the literal "Profile" when no profile matches activeProfileId, for
                // example when the id is null or stale.
                val profileName = uiState.profiles.firstOrNull { it.profileId == uiState.activeProfileId }?.displayName ?: "Profile"
                ProfileSectionRail(
                    profileName = profileName,
                    sections = sectionJumps,
                    firstVisibleItemIndex = homeListState.firstVisibleItemIndex,
                    onJump = { target ->
                        sectionScrollJob.value?.cancel()
                        sectionScrollJob.value = scope.launch {
                            // Any earlier jump job is cancelled first, so rapid presses don't
                            // leave several scroll animations fighting over homeListState. Only
                            // the latest job is kept in sectionScrollJob.
                            homeListState.animateScrollToItem(target.index)
                        }
                    },
                    onJumpAndFocus = { target ->
                        compactPrimaryRail.value = true
                        sectionScrollJob.value?.cancel()
                        scope.launch {
                            // The list jumps without animation before focus is requested, so the
                            // target item is laid out when requestFocus runs. The ?. skips keys
                            // that have no registered FocusRequester. This path also sets
                            // compactPrimaryRail before scrolling.
                            homeListState.scrollToItem(target.index)
                            focusRequesters[target.key]?.requestFocus()
                        }
                    },
                    onMoveLeft = { runCatching { homeRailFocusRequester.requestFocus() } },
                    onFocusChanged = { focused ->
                        // Focus in the section rail collapses the primary rail
                        if (focused) compactPrimaryRail.value = true
                    },
                )
            }

            // The weight gives the list all width left after the rail or rails. Inside its
            // content, progressByItem merges movie and series progress by base id. For example,
            // "42::s1e3" maps to "42". When two entries share a base id, associateBy keeps the
            // last one, so a series entry wins over a movie entry.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxHeight().padding(horizontal = 28.dp, vertical = 22.dp),
                state = homeListState,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Progress entries keyed by their base item id, without any "::" suffix
                val progressByItem = (uiState.movieProgress + uiState.seriesProgress)
                    .associateBy { it.itemId.substringBefore("::") }

                // The header is always item index 0, so section jump indexes must count it.
                item { HomeHeaderSection() }
                // A loading placeholder or the empty-library prompt is inserted after the header.
                // The sectionOrder loop below still runs either way, but each section adds nothing
                // when its data list is empty.
                if (uiState.isInitialLoad) {
                    item { HomeLoadingSection() }
                } else if (uiState.playlistId == null || !hasVisibleHomeContent) {
                    item {
                        EmptyLibrarySection(
                            onConnectLibrary = onConnectLibrary,
                            onBrowseMovies = { runOutsideKidsHome(viewModel, pendingKidsExitAction, onMovies) },
                        )
                    }
                }

                // Section order on screen follows uiState.sectionOrder. A key with no matching
                // branch adds no item. A key listed twice adds its section twice, and for
                // "my_lists" that repeats item keys, which LazyColumn does not accept.
                uiState.sectionOrder.forEach { key ->
                    when (key) {
                        "continue_watching" -> if (uiState.showContinueWatching &&
                            (uiState.movieProgress.isNotEmpty() || uiState.seriesProgress.isNotEmpty())
                        ) {
                            // Movies come before series in this combined list. The section is
                            // shown when either list has entries and the toggle is on.
                            item {
                                ContinueWatchingSection(
                                    items = uiState.movieProgress + uiState.seriesProgress,
                                    focusRequester = focusRequesters["continue_watching"],
                                    onResume = onResumeProgress,
                                )
                            }
                        }
                        "favorite_channels" -> if (uiState.showFavoriteChannels && uiState.liveFavorites.isNotEmpty()) {
                            item {
                                FavoriteChannelsSection(
                                    favorites = uiState.liveFavorites,
                                    focusRequester = focusRequesters["favorite_channels"],
                                    onPlay = onPlayChannel,
                                )
                            }
                        }
                        "my_lists" -> if (uiState.showMyLists && uiState.myLists.isNotEmpty()) {
                            // Each user list becomes its own lazy item, keyed by listId so it
                            // keeps its identity when lists are reordered. Its focus requester is
                            // found under the same "my_list:" key. Rename first copies the list's
                            // current name into manageListName and then sets the Rename action, so
                            // the edit field is filled before the dialog appears.
                            uiState.myLists.forEach { preview ->
                                item(key = "my_list:${preview.list.listId}") {
                                    MyListSection(
                                        preview = preview,
                                        focusRequester = focusRequesters["my_list:${preview.list.listId}"],
                                        progressByItem = progressByItem,
                                        onOpenItem = onVodItem,
                                        onPlayChannel = onPlayChannel,
                                        onRename = { target ->
                                            manageListName.value = target.name
                                            action.value = HomeAction.Rename(target)
                                        },
                                        onDelete = { target -> action.value = HomeAction.Delete(target) },
                                        onEdit = { target -> manageListTarget.value = target },
                                    )
                                }
                            }
                        }
                        "favorite_movies" -> if (uiState.showFavoriteMovies && uiState.movieFavorites.isNotEmpty()) {
                            // Favourite movies and favourite series use the same section
                            // composable and differ only in title and data. Both get
                            // progressByItem for progress display.
                            item {
                                FavoriteVideoSection(
                                    title = "Favorite Movies",
                                    items = uiState.movieFavorites,
                                    focusRequester = focusRequesters["favorite_movies"],
                                    progressByItem = progressByItem,
                                    onPlay = onVodItem,
                                )
                            }
                        }
                        "favorite_series" -> if (uiState.showFavoriteSeries && uiState.seriesFavorites.isNotEmpty()) {
                            // Same as the movie case above, but fed from seriesFavorites and gated
                            // by showFavoriteSeries.
                            item {
                                FavoriteVideoSection(
                                    title = "Favorite Series",
                                    items = uiState.seriesFavorites,
                                    focusRequester = focusRequesters["favorite_series"],
                                    progressByItem = progressByItem,
                                    onPlay = onVodItem,
                                )
                            }
                        }
                        "trakt_trending" -> if ((uiState.showTraktTrending && uiState.traktTrendingMovies.isNotEmpty()) ||
                            (uiState.showDiscoverSeries && uiState.traktRecommendedSeries.isNotEmpty())
                        ) {
                            // The section is shown if either trending movies or recommended series
                            // qualify. Both lists are passed regardless of the other flag. A pick
                            // matched to a library item opens it; otherwise its title goes into
                            // traktUnavailableTitle for the caller to report.
                            item {
                                TraktTrendingSection(
                                    movies = uiState.traktTrendingMovies,
                                    series = uiState.traktRecommendedSeries,
                                    focusRequester = focusRequesters["trakt_trending"],
                                    onOpen = { item, matched ->
                                        if (matched != null) onVodItem(matched)
                                        else traktUnavailableTitle.value = item.title
                                    },
                                )
                            }
                        }
                        "recently_watched" -> if (uiState.showRecentlyWatched && uiState.recentlyWatchedLive.isNotEmpty()) {
                            // Shows recently watched live channels as a strip. Playback goes
                            // through the same onPlayChannel callback as favourite channels.
                            item {
                                ChannelStripSection(
                                    title = "Recently Watched",
                                    channels = uiState.recentlyWatchedLive,
                                    focusRequester = focusRequesters["recently_watched"],
                                    onPlay = onPlayChannel,
                                )
                            }
                        }
                        "plex_collections" -> if (uiState.showPlexCollections &&
                            (uiState.plexHomeHubs.isNotEmpty() || uiState.plexCollections.isNotEmpty())
                        ) {
                            // Plex content is checked for emptiness here but not passed in; the
                            // section receives only focus and navigation callbacks.
                            item {
                                PlexCollectionsSection(
                                    focusRequester = focusRequesters["plex_collections"],
                                    onPlay = onVodItem,
                                    onOpen = onOpenPlexCollections,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
