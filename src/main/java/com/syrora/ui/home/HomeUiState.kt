/*
 * Holds one immutable snapshot of everything the Home screen shows: the profiles and playlists,
 * live channel rows with their program info, movie and series rows, continue-watching progress,
 * user lists, Trakt picks and Plex collections and hubs. Each content row is a plain list, and
 * each live row is paired with a map that looks up its HomeProgramInfo by a Long key. Alongside
 * the content it carries the section visibility flags and the section order.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.UserListPreview
import com.syrora.integration.trakt.api.TraktRecommendedMovie
import com.syrora.integration.trakt.api.TraktRecommendedShow

/**
 * Every field has a default, so HomeUiState() with no arguments is the state before anything
 * loads: profilesLoaded false, isInitialLoad true, active profile "household", no playlist, every
 * list, map and set empty, and every show flag true. As a data class it is changed only through
 * copy, which keeps the other fields, and equality compares all fields. sectionOrder defaults to
 * AppPreferences.HOME_SECTION_DEFAULT_ORDER.
 */
data class HomeUiState(
    val profilesLoaded: Boolean = false,
    val isInitialLoad: Boolean = true,
    val profiles: List<ProfileEntity> = emptyList(),
    val activeProfileId: String = "household",
    val activeProfileIsKids: Boolean = false,
    val playlistId: String? = null,
    val playlists: List<PlaylistEntity> = emptyList(),

    // Live channels
    val liveFavorites: List<ChannelBrowserItem> = emptyList(),
    val livePrograms: Map<Long, HomeProgramInfo> = emptyMap(),
    val recentlyWatchedLive: List<ChannelBrowserItem> = emptyList(),
    val recentlyWatchedPrograms: Map<Long, HomeProgramInfo> = emptyMap(),
    val allLive: List<ChannelBrowserItem> = emptyList(),
    val allLiveProgramInfo: Map<Long, HomeProgramInfo> = emptyMap(),
    val allMovies: List<VodItemEntity> = emptyList(),
    val allSeries: List<VodItemEntity> = emptyList(),

    // Movies / Series favorites
    val movieFavorites: List<VodItemEntity> = emptyList(),
    val seriesFavorites: List<VodItemEntity> = emptyList(),

    // Approved content
    val approvedMovies: List<VodItemEntity> = emptyList(),
    val approvedSeries: List<VodItemEntity> = emptyList(),
    val approvedChannels: List<ChannelBrowserItem> = emptyList(),

    // Favorite IDs
    val vodFavoriteIds: Set<String> = emptySet(),
    val liveFavoriteGroupIds: Set<Long> = emptySet(),

    // Continue watching
    val movieProgress: List<WatchProgressEntity> = emptyList(),
    val seriesProgress: List<WatchProgressEntity> = emptyList(),

    // Lists & Trakt
    val myLists: List<UserListPreview> = emptyList(),
    val traktTrendingMovies: List<TraktRecommendedMovie> = emptyList(),
    val traktRecommendedSeries: List<TraktRecommendedShow> = emptyList(),

    // Plex collections
    val plexCollections: List<PlexCollectionRef> = emptyList(),

    // Plex home hubs
    val plexHomeHubs: List<PlexHomeHubRef> = emptyList(),

    // Per-section visibility toggles
    val showContinueWatching: Boolean = true,
    val showFavoriteMovies: Boolean = true,
    val showFavoriteSeries: Boolean = true,
    val showFavoriteChannels: Boolean = true,
    val showMyLists: Boolean = true,
    val showRecentlyWatched: Boolean = true,
    val showTraktTrending: Boolean = true,
    val showDiscoverSeries: Boolean = true,
    val discoverAvailabilityOnly: Boolean = true,
    val showPlexCollections: Boolean = true,
    /** Top-to-bottom order of Home sections. */
    val sectionOrder: List<String> = AppPreferences.HOME_SECTION_DEFAULT_ORDER
)
