/*
 * Holds one snapshot of home-screen data in 38 final fields: the profile selection, live,
 * regional, favorite, approved, progress, list, Trakt and Plex collections, ten trailing flags and
 * the section order. The constructor checks every reference except playlistId with
 * Checks.checkNotNull and stores each reference as given, without copying. Changed snapshots come
 * from copy$default, which mixes an existing state with replacement values, field by field, under
 * two bit masks. equals, hashCode and toString each visit all 38 fields in declaration order, so
 * two snapshots are compared by the content of every field.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import runtime.Checks;
import util.HashUtil;

public final class HomeUiState {
    /**
     * Declaration order fixes each field's bit in copy$default: profilesLoaded is bit 0 of mask,
     * each later field takes the next bit up to showMyLists at bit 31, and the last six fields use
     * bits 0 to 5 of mask1.
     */
    public final boolean profilesLoaded;
    public final boolean isInitialLoad;
    /**
     * The collections use raw types, so the compiler checks neither element nor key types;
     * whatever builds a state decides what they hold.
     */
    public final List profiles;
    /**
     * A required reference, passed through Checks.checkNotNull in both the constructor and
     * copy$default.
     */
    public final String activeProfileId;
    public final boolean activeProfileIsKids;
    /**
     * The only reference field with no null check; hashCode maps a null value to 0 and toString
     * appends the text null.
     */
    public final String playlistId;
    public final List liveFavorites;
    /**
     * Declared as Map, but copy$default accepts only a LinkedHashMap when supplying a new value
     * for this field and for recentlyWatchedPrograms.
     */
    public final Map livePrograms;
    public final List recentlyWatchedLive;
    public final Map recentlyWatchedPrograms;
    public final List regionalChannels;
    public final Map regionalPrograms;
    public final List movieFavorites;
    public final List seriesFavorites;
    public final List approvedMovies;
    public final List approvedSeries;
    public final List approvedChannels;
    /**
     * These two fields are sets rather than lists; hashCode folds them in through
     * HashCombiner.hashSet instead of PlayBillingHelpers.hashList.
     */
    public final Set vodFavoriteIds;
    public final Set liveFavoriteGroupIds;
    public final List movieProgress;
    public final List seriesProgress;
    /**
     * Like livePrograms, recentlyWatchedPrograms and regionalPrograms, this map is hashed inline
     * as (map.hashCode() + running value) * 31.
     */
    public final Map progressArtworkItems;
    public final List myLists;
    public final List traktTrendingMovies;
    public final List traktRecommendedSeries;
    public final List plexCollections;
    public final List plexHomeHubs;
    /**
     * The first of ten trailing flags; in copy$default this one is bit 27 of mask, and the flags
     * from showRecentlyWatched onward move to mask1.
     */
    public final boolean showContinueWatching;
    public final boolean showFavoriteMovies;
    public final boolean showFavoriteSeries;
    public final boolean showFavoriteChannels;
    public final boolean showMyLists;
    public final boolean showRecentlyWatched;
    public final boolean showTraktTrending;
    public final boolean showDiscoverSeries;
    public final boolean discoverAvailabilityOnly;
    public final boolean showPlexCollections;
    /**
     * The last field: bit 5 of mask1 in copy$default, last in equals and toString, and added to
     * the hash after the final multiplication by 31.
     */
    public final List sectionOrder;

    /**
     * Parameters arrive in field declaration order, which copy$default follows when it calls this
     * constructor; adjacent parameters of the same type, such as the many List and boolean ones,
     * would compile even if swapped.
     */
    public HomeUiState(boolean profilesLoaded, boolean isInitialLoad, List profiles, String activeProfileId, boolean activeProfileIsKids, String playlistId, List liveFavorites, Map livePrograms, List recentlyWatchedLive, Map recentlyWatchedPrograms, List regionalChannels, Map regionalPrograms, List movieFavorites, List seriesFavorites, List approvedMovies, List approvedSeries, List approvedChannels, Set vodFavoriteIds, Set liveFavoriteGroupIds, List movieProgress, List seriesProgress, Map progressArtworkItems, List myLists, List traktTrendingMovies, List traktRecommendedSeries, List plexCollections, List plexHomeHubs, boolean showContinueWatching, boolean showFavoriteMovies, boolean showFavoriteSeries, boolean showFavoriteChannels, boolean showMyLists, boolean showRecentlyWatched, boolean showTraktTrending, boolean showDiscoverSeries, boolean discoverAvailabilityOnly, boolean showPlexCollections, List sectionOrder) {
        // All reference checks run before any field is assigned; playlistId is left out, so a null
        // playlistId is stored as null.
        Checks.checkNotNull("profiles", profiles);
        Checks.checkNotNull("activeProfileId", activeProfileId);
        Checks.checkNotNull("liveFavorites", liveFavorites);
        Checks.checkNotNull("livePrograms", livePrograms);
        Checks.checkNotNull("recentlyWatchedLive", recentlyWatchedLive);
        Checks.checkNotNull("recentlyWatchedPrograms", recentlyWatchedPrograms);
        Checks.checkNotNull("regionalChannels", regionalChannels);
        Checks.checkNotNull("regionalPrograms", regionalPrograms);
        Checks.checkNotNull("movieFavorites", movieFavorites);
        Checks.checkNotNull("seriesFavorites", seriesFavorites);
        Checks.checkNotNull("approvedMovies", approvedMovies);
        Checks.checkNotNull("approvedSeries", approvedSeries);
        Checks.checkNotNull("approvedChannels", approvedChannels);
        Checks.checkNotNull("vodFavoriteIds", vodFavoriteIds);
        Checks.checkNotNull("liveFavoriteGroupIds", liveFavoriteGroupIds);
        Checks.checkNotNull("movieProgress", movieProgress);
        Checks.checkNotNull("seriesProgress", seriesProgress);
        Checks.checkNotNull("progressArtworkItems", progressArtworkItems);
        Checks.checkNotNull("myLists", myLists);
        Checks.checkNotNull("traktTrendingMovies", traktTrendingMovies);
        Checks.checkNotNull("traktRecommendedSeries", traktRecommendedSeries);
        Checks.checkNotNull("plexCollections", plexCollections);
        Checks.checkNotNull("plexHomeHubs", plexHomeHubs);
        Checks.checkNotNull("sectionOrder", sectionOrder);
        this.profilesLoaded = profilesLoaded;
        this.isInitialLoad = isInitialLoad;
        this.profiles = profiles;
        this.activeProfileId = activeProfileId;
        this.activeProfileIsKids = activeProfileIsKids;
        this.playlistId = playlistId;
        this.liveFavorites = liveFavorites;
        this.livePrograms = livePrograms;
        this.recentlyWatchedLive = recentlyWatchedLive;
        this.recentlyWatchedPrograms = recentlyWatchedPrograms;
        this.regionalChannels = regionalChannels;
        this.regionalPrograms = regionalPrograms;
        this.movieFavorites = movieFavorites;
        this.seriesFavorites = seriesFavorites;
        this.approvedMovies = approvedMovies;
        this.approvedSeries = approvedSeries;
        this.approvedChannels = approvedChannels;
        this.vodFavoriteIds = vodFavoriteIds;
        this.liveFavoriteGroupIds = liveFavoriteGroupIds;
        this.movieProgress = movieProgress;
        this.seriesProgress = seriesProgress;
        this.progressArtworkItems = progressArtworkItems;
        this.myLists = myLists;
        this.traktTrendingMovies = traktTrendingMovies;
        this.traktRecommendedSeries = traktRecommendedSeries;
        this.plexCollections = plexCollections;
        this.plexHomeHubs = plexHomeHubs;
        this.showContinueWatching = showContinueWatching;
        this.showFavoriteMovies = showFavoriteMovies;
        this.showFavoriteSeries = showFavoriteSeries;
        this.showFavoriteChannels = showFavoriteChannels;
        this.showMyLists = showMyLists;
        this.showRecentlyWatched = showRecentlyWatched;
        this.showTraktTrending = showTraktTrending;
        this.showDiscoverSeries = showDiscoverSeries;
        this.discoverAvailabilityOnly = discoverAvailabilityOnly;
        this.showPlexCollections = showPlexCollections;
        this.sectionOrder = sectionOrder;
    }

    // Bits set in mask / mask1 select the values kept from state; isInitialLoad falls back to false otherwise.
    public static HomeUiState copy$default(HomeUiState state, boolean profilesLoaded, List profiles, String activeProfileId, boolean activeProfileIsKids, String playlistId, List liveFavorites, LinkedHashMap livePrograms, List recentlyWatchedLive, LinkedHashMap recentlyWatchedPrograms, List regionalChannels, Map regionalPrograms, List movieFavorites, List seriesFavorites, List approvedMovies, List approvedSeries, List approvedChannels, Set vodFavoriteIds, Set liveFavoriteGroupIds, List movieProgress, List seriesProgress, Map progressArtworkItems, List myLists, List traktTrendingMovies, List traktRecommendedSeries, List plexCollections, List plexHomeHubs, boolean showContinueWatching, boolean showFavoriteMovies, boolean showFavoriteSeries, boolean showFavoriteChannels, boolean showMyLists, boolean showRecentlyWatched, boolean showTraktTrending, boolean showDiscoverSeries, boolean discoverAvailabilityOnly, boolean showPlexCollections, List sectionOrder, int mask, int mask1) {
        // Each line takes the state's value when that field's bit is set and the argument
        // otherwise. Example: to replace only movieFavorites, pass mask = ~4096 = -4097 (every bit
        // except 12) and mask1 = 63; all other 37 fields, isInitialLoad included, are then read
        // from state.
        boolean newProfilesLoaded = (mask & 1) != 0 ? state.profilesLoaded : profilesLoaded;
        // The signature has no isInitialLoad argument, so carrying the current value forward
        // requires bit 1 (value 2); there is no way to pass true directly.
        boolean newIsInitialLoad = (mask & 2) != 0 ? state.isInitialLoad : false;
        List newProfiles = (mask & 4) != 0 ? state.profiles : profiles;
        String newActiveProfileId = (mask & 8) != 0 ? state.activeProfileId : activeProfileId;
        boolean newActiveProfileIsKids = (mask & 16) != 0 ? state.activeProfileIsKids : activeProfileIsKids;
        String newPlaylistId = (mask & 32) != 0 ? state.playlistId : playlistId;
        List newLiveFavorites = (mask & 64) != 0 ? state.liveFavorites : liveFavorites;
        // The argument here is a LinkedHashMap and is widened to Map; the same holds for
        // recentlyWatchedPrograms two lines below.
        Map newLivePrograms = (mask & 128) != 0 ? state.livePrograms : livePrograms;
        List newRecentlyWatchedLive = (mask & 256) != 0 ? state.recentlyWatchedLive : recentlyWatchedLive;
        Map newRecentlyWatchedPrograms = (mask & 512) != 0 ? state.recentlyWatchedPrograms : recentlyWatchedPrograms;
        List newRegionalChannels = (mask & 1024) != 0 ? state.regionalChannels : regionalChannels;
        Map newRegionalPrograms = (mask & 2048) != 0 ? state.regionalPrograms : regionalPrograms;
        List newMovieFavorites = (mask & 4096) != 0 ? state.movieFavorites : movieFavorites;
        List newSeriesFavorites = (mask & 8192) != 0 ? state.seriesFavorites : seriesFavorites;
        List newApprovedMovies = (mask & 16384) != 0 ? state.approvedMovies : approvedMovies;
        // From bit 15 upward the constant is written first; the test is the same, a nonzero result
        // of the AND selects the state's value.
        List newApprovedSeries = (32768 & mask) != 0 ? state.approvedSeries : approvedSeries;
        List newApprovedChannels = (65536 & mask) != 0 ? state.approvedChannels : approvedChannels;
        Set newVodFavoriteIds = (131072 & mask) != 0 ? state.vodFavoriteIds : vodFavoriteIds;
        Set newLiveFavoriteGroupIds = (262144 & mask) != 0 ? state.liveFavoriteGroupIds : liveFavoriteGroupIds;
        List newMovieProgress = (524288 & mask) != 0 ? state.movieProgress : movieProgress;
        List newSeriesProgress = (1048576 & mask) != 0 ? state.seriesProgress : seriesProgress;
        Map newProgressArtworkItems = (2097152 & mask) != 0 ? state.progressArtworkItems : progressArtworkItems;
        List newMyLists = (4194304 & mask) != 0 ? state.myLists : myLists;
        List newTraktTrendingMovies = (8388608 & mask) != 0 ? state.traktTrendingMovies : traktTrendingMovies;
        List newTraktRecommendedSeries = (16777216 & mask) != 0 ? state.traktRecommendedSeries : traktRecommendedSeries;
        List newPlexCollections = (33554432 & mask) != 0 ? state.plexCollections : plexCollections;
        List newPlexHomeHubs = (67108864 & mask) != 0 ? state.plexHomeHubs : plexHomeHubs;
        boolean newShowContinueWatching = (134217728 & mask) != 0 ? state.showContinueWatching : showContinueWatching;
        boolean newShowFavoriteMovies = (268435456 & mask) != 0 ? state.showFavoriteMovies : showFavoriteMovies;
        boolean newShowFavoriteSeries = (536870912 & mask) != 0 ? state.showFavoriteSeries : showFavoriteSeries;
        boolean newShowFavoriteChannels = (1073741824 & mask) != 0 ? state.showFavoriteChannels : showFavoriteChannels;
        // Bit 31 is the sign bit, so its constant is Integer.MIN_VALUE; any mask that keeps
        // showMyLists from state is a negative int.
        boolean newShowMyLists = (mask & Integer.MIN_VALUE) != 0 ? state.showMyLists : showMyLists;
        // Fields 32 to 37 no longer fit in one int, so numbering restarts at bit 0 of mask1 with
        // showRecentlyWatched; mask1 = 63 keeps all six from state.
        boolean newShowRecentlyWatched = (mask1 & 1) != 0 ? state.showRecentlyWatched : showRecentlyWatched;
        boolean newShowTraktTrending = (mask1 & 2) != 0 ? state.showTraktTrending : showTraktTrending;
        boolean newShowDiscoverSeries = (mask1 & 4) != 0 ? state.showDiscoverSeries : showDiscoverSeries;
        boolean newDiscoverAvailabilityOnly = (mask1 & 8) != 0 ? state.discoverAvailabilityOnly : discoverAvailabilityOnly;
        boolean newShowPlexCollections = (mask1 & 16) != 0 ? state.showPlexCollections : showPlexCollections;
        List newSectionOrder = (mask1 & 32) != 0 ? state.sectionOrder : sectionOrder;
        // Dereferences state explicitly, so a null state throws NullPointerException even when
        // every bit is clear and no field above was read from it.
        state.getClass();
        // Values taken from the arguments for cleared bits have not been checked yet; these checks
        // cover them before construction, and the constructor then runs the same checks again on
        // the same values.
        Checks.checkNotNull("profiles", newProfiles);
        Checks.checkNotNull("activeProfileId", newActiveProfileId);
        Checks.checkNotNull("liveFavorites", newLiveFavorites);
        Checks.checkNotNull("livePrograms", newLivePrograms);
        Checks.checkNotNull("recentlyWatchedLive", newRecentlyWatchedLive);
        Checks.checkNotNull("recentlyWatchedPrograms", newRecentlyWatchedPrograms);
        Checks.checkNotNull("regionalChannels", newRegionalChannels);
        Checks.checkNotNull("regionalPrograms", newRegionalPrograms);
        Checks.checkNotNull("movieFavorites", newMovieFavorites);
        Checks.checkNotNull("seriesFavorites", newSeriesFavorites);
        Checks.checkNotNull("approvedMovies", newApprovedMovies);
        Checks.checkNotNull("approvedSeries", newApprovedSeries);
        Checks.checkNotNull("approvedChannels", newApprovedChannels);
        Checks.checkNotNull("vodFavoriteIds", newVodFavoriteIds);
        Checks.checkNotNull("liveFavoriteGroupIds", newLiveFavoriteGroupIds);
        Checks.checkNotNull("movieProgress", newMovieProgress);
        Checks.checkNotNull("seriesProgress", newSeriesProgress);
        Checks.checkNotNull("progressArtworkItems", newProgressArtworkItems);
        Checks.checkNotNull("myLists", newMyLists);
        Checks.checkNotNull("traktTrendingMovies", newTraktTrendingMovies);
        Checks.checkNotNull("traktRecommendedSeries", newTraktRecommendedSeries);
        Checks.checkNotNull("plexCollections", newPlexCollections);
        Checks.checkNotNull("plexHomeHubs", newPlexHomeHubs);
        Checks.checkNotNull("sectionOrder", newSectionOrder);
        // Argument order must match the constructor's field order exactly.
        return new HomeUiState(newProfilesLoaded, newIsInitialLoad, newProfiles, newActiveProfileId, newActiveProfileIsKids, newPlaylistId, newLiveFavorites, newLivePrograms, newRecentlyWatchedLive, newRecentlyWatchedPrograms, newRegionalChannels, newRegionalPrograms, newMovieFavorites, newSeriesFavorites, newApprovedMovies, newApprovedSeries, newApprovedChannels, newVodFavoriteIds, newLiveFavoriteGroupIds, newMovieProgress, newSeriesProgress, newProgressArtworkItems, newMyLists, newTraktTrendingMovies, newTraktRecommendedSeries, newPlexCollections, newPlexHomeHubs, newShowContinueWatching, newShowFavoriteMovies, newShowFavoriteSeries, newShowFavoriteChannels, newShowMyLists, newShowRecentlyWatched, newShowTraktTrending, newShowDiscoverSeries, newDiscoverAvailabilityOnly, newShowPlexCollections, newSectionOrder);
    }

    /**
     * Only some fields have a getter; every field is also public and final.
     */
    public final String getActiveProfileId() {
        return this.activeProfileId;
    }

    /**
     * Returns the stored list reference itself, so any mutation made through it is visible in this
     * snapshot and in every state copied from it with that bit set.
     */
    public final List getLiveFavorites() {
        return this.liveFavorites;
    }

    public final List getMovieFavorites() {
        return this.movieFavorites;
    }

    public final List getMyLists() {
        return this.myLists;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also covers null, since instanceof is false for a null reference.
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState other = (HomeUiState) obj;
        // Fields are compared in declaration order, booleans with != and references through
        // Checks.areEqual; the first difference returns false without looking further.
        if (this.profilesLoaded != other.profilesLoaded) {
            return false;
        }
        if (this.isInitialLoad != other.isInitialLoad) {
            return false;
        }
        if (!Checks.areEqual(this.profiles, other.profiles)) {
            return false;
        }
        if (!Checks.areEqual(this.activeProfileId, other.activeProfileId)) {
            return false;
        }
        if (this.activeProfileIsKids != other.activeProfileIsKids) {
            return false;
        }
        if (!Checks.areEqual(this.playlistId, other.playlistId)) {
            return false;
        }
        if (!Checks.areEqual(this.liveFavorites, other.liveFavorites)) {
            return false;
        }
        if (!Checks.areEqual(this.livePrograms, other.livePrograms)) {
            return false;
        }
        if (!Checks.areEqual(this.recentlyWatchedLive, other.recentlyWatchedLive)) {
            return false;
        }
        if (!Checks.areEqual(this.recentlyWatchedPrograms, other.recentlyWatchedPrograms)) {
            return false;
        }
        if (!Checks.areEqual(this.regionalChannels, other.regionalChannels)) {
            return false;
        }
        if (!Checks.areEqual(this.regionalPrograms, other.regionalPrograms)) {
            return false;
        }
        if (!Checks.areEqual(this.movieFavorites, other.movieFavorites)) {
            return false;
        }
        if (!Checks.areEqual(this.seriesFavorites, other.seriesFavorites)) {
            return false;
        }
        if (!Checks.areEqual(this.approvedMovies, other.approvedMovies)) {
            return false;
        }
        if (!Checks.areEqual(this.approvedSeries, other.approvedSeries)) {
            return false;
        }
        if (!Checks.areEqual(this.approvedChannels, other.approvedChannels)) {
            return false;
        }
        if (!Checks.areEqual(this.vodFavoriteIds, other.vodFavoriteIds)) {
            return false;
        }
        if (!Checks.areEqual(this.liveFavoriteGroupIds, other.liveFavoriteGroupIds)) {
            return false;
        }
        if (!Checks.areEqual(this.movieProgress, other.movieProgress)) {
            return false;
        }
        if (!Checks.areEqual(this.seriesProgress, other.seriesProgress)) {
            return false;
        }
        if (!Checks.areEqual(this.progressArtworkItems, other.progressArtworkItems)) {
            return false;
        }
        if (!Checks.areEqual(this.myLists, other.myLists)) {
            return false;
        }
        if (!Checks.areEqual(this.traktTrendingMovies, other.traktTrendingMovies)) {
            return false;
        }
        if (!Checks.areEqual(this.traktRecommendedSeries, other.traktRecommendedSeries)) {
            return false;
        }
        if (!Checks.areEqual(this.plexCollections, other.plexCollections)) {
            return false;
        }
        if (!Checks.areEqual(this.plexHomeHubs, other.plexHomeHubs)) {
            return false;
        }
        if (this.showContinueWatching != other.showContinueWatching) {
            return false;
        }
        if (this.showFavoriteMovies != other.showFavoriteMovies) {
            return false;
        }
        if (this.showFavoriteSeries != other.showFavoriteSeries) {
            return false;
        }
        if (this.showFavoriteChannels != other.showFavoriteChannels) {
            return false;
        }
        if (this.showMyLists != other.showMyLists) {
            return false;
        }
        if (this.showRecentlyWatched != other.showRecentlyWatched) {
            return false;
        }
        if (this.showTraktTrending != other.showTraktTrending) {
            return false;
        }
        if (this.showDiscoverSeries != other.showDiscoverSeries) {
            return false;
        }
        if (this.discoverAvailabilityOnly != other.discoverAvailabilityOnly) {
            return false;
        }
        if (this.showPlexCollections != other.showPlexCollections) {
            return false;
        }
        // The comparison of sectionOrder comes last, after all ten flags.
        if (!Checks.areEqual(this.sectionOrder, other.sectionOrder)) {
            return false;
        }
        return true;
    }

    public final List getPlexCollections() {
        return this.plexCollections;
    }

    public final List getPlexHomeHubs() {
        return this.plexHomeHubs;
    }

    public final List getProfiles() {
        return this.profiles;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(profilesLoaded) * 31, which is 1231 * 31 = 38161 when true
        // and 1237 * 31 = 38347 when false, and passes the running value into each helper together
        // with the multiplier 31. Every field compared in equals enters this chain, so a field
        // added to equals must also be added here to keep equal states hashing equally.
        int hash = HashUtil.hashBoolean(Boolean.hashCode(this.profilesLoaded) * 31, 31, this.isInitialLoad);
        int hashWithKids = HashUtil.hashBoolean(HashCombiner.hashString(PlayBillingHelpers.hashList(this.profiles, hash, 31), 31, this.activeProfileId), 31, this.activeProfileIsKids);
        String playlistId = this.playlistId;
        // A null playlistId contributes 0, reducing the step to hashWithKids * 31; otherwise it is
        // (hashWithKids + playlistId.hashCode()) * 31.
        int hashWithPlaylist = (hashWithKids + (playlistId == null ? 0 : playlistId.hashCode())) * 31;
        int hashLiveFavorites = PlayBillingHelpers.hashList(this.liveFavorites, hashWithPlaylist, 31);
        // int multiplication wraps on overflow, so negative intermediate values are expected and
        // harmless to the result's use as a hash.
        int hashLivePrograms = (this.livePrograms.hashCode() + hashLiveFavorites) * 31;
        int hashRecentLive = PlayBillingHelpers.hashList(this.recentlyWatchedLive, hashLivePrograms, 31);
        int hashRecentPrograms = (this.recentlyWatchedPrograms.hashCode() + hashRecentLive) * 31;
        int hashRegionalChannels = PlayBillingHelpers.hashList(this.regionalChannels, hashRecentPrograms, 31);
        int hashRegionalPrograms = (this.regionalPrograms.hashCode() + hashRegionalChannels) * 31;
        int hashMovieFavorites = PlayBillingHelpers.hashList(this.movieFavorites, hashRegionalPrograms, 31);
        int hashSeriesFavorites = PlayBillingHelpers.hashList(this.seriesFavorites, hashMovieFavorites, 31);
        int hashApprovedMovies = PlayBillingHelpers.hashList(this.approvedMovies, hashSeriesFavorites, 31);
        int hashApprovedSeries = PlayBillingHelpers.hashList(this.approvedSeries, hashApprovedMovies, 31);
        int hashApprovedChannels = PlayBillingHelpers.hashList(this.approvedChannels, hashApprovedSeries, 31);
        // The two sets go through HashCombiner.hashSet, continuing from the value left by
        // approvedChannels.
        int hashVodFavorites = HashCombiner.hashSet(this.vodFavoriteIds, hashApprovedChannels, 31);
        int hashGroupIds = HashCombiner.hashSet(this.liveFavoriteGroupIds, hashVodFavorites, 31);
        int hashMovieProgress = PlayBillingHelpers.hashList(this.movieProgress, hashGroupIds, 31);
        int hashSeriesProgress = PlayBillingHelpers.hashList(this.seriesProgress, hashMovieProgress, 31);
        int hashArtwork = (this.progressArtworkItems.hashCode() + hashSeriesProgress) * 31;
        int hashMyLists = PlayBillingHelpers.hashList(this.myLists, hashArtwork, 31);
        int hashTrending = PlayBillingHelpers.hashList(this.traktTrendingMovies, hashMyLists, 31);
        int hashRecommended = PlayBillingHelpers.hashList(this.traktRecommendedSeries, hashTrending, 31);
        int hashPlexCollections = PlayBillingHelpers.hashList(this.plexCollections, hashRecommended, 31);
        // plexHomeHubs is folded innermost, then the ten flags from showContinueWatching to
        // showPlexCollections in declaration order; moving any call changes every resulting hash
        // value.
        int hashFlags = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(PlayBillingHelpers.hashList(this.plexHomeHubs, hashPlexCollections, 31), 31, this.showContinueWatching), 31, this.showFavoriteMovies), 31, this.showFavoriteSeries), 31, this.showFavoriteChannels), 31, this.showMyLists), 31, this.showRecentlyWatched), 31, this.showTraktTrending), 31, this.showDiscoverSeries), 31, this.discoverAvailabilityOnly), 31, this.showPlexCollections);
        // sectionOrder is added with no further multiplication by 31.
        return this.sectionOrder.hashCode() + hashFlags;
    }

    public final boolean getProfilesLoaded() {
        return this.profilesLoaded;
    }

    public final List getRecentlyWatchedLive() {
        return this.recentlyWatchedLive;
    }

    public final List getRegionalChannels() {
        return this.regionalChannels;
    }

    public final List getSeriesFavorites() {
        return this.seriesFavorites;
    }

    public final boolean getShowContinueWatching() {
        return this.showContinueWatching;
    }

    public final boolean getShowDiscoverSeries() {
        return this.showDiscoverSeries;
    }

    public final boolean getShowFavoriteChannels() {
        return this.showFavoriteChannels;
    }

    public final boolean getShowFavoriteMovies() {
        return this.showFavoriteMovies;
    }

    public final boolean getShowFavoriteSeries() {
        return this.showFavoriteSeries;
    }

    public final boolean getShowMyLists() {
        return this.showMyLists;
    }

    public final boolean getShowPlexCollections() {
        return this.showPlexCollections;
    }

    public final boolean getShowRecentlyWatched() {
        return this.showRecentlyWatched;
    }

    @Override
    public final String toString() {
        // Writes all 38 fields as name=value pairs in declaration order; collections appear
        // through their own toString, and a null playlistId appends the text null.
        StringBuilder sb = new StringBuilder("HomeUiState(profilesLoaded=");
        sb.append(this.profilesLoaded);
        sb.append(", isInitialLoad=");
        sb.append(this.isInitialLoad);
        sb.append(", profiles=");
        sb.append(this.profiles);
        sb.append(", activeProfileId=");
        sb.append(this.activeProfileId);
        sb.append(", activeProfileIsKids=");
        sb.append(this.activeProfileIsKids);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", liveFavorites=");
        sb.append(this.liveFavorites);
        sb.append(", livePrograms=");
        sb.append(this.livePrograms);
        sb.append(", recentlyWatchedLive=");
        sb.append(this.recentlyWatchedLive);
        sb.append(", recentlyWatchedPrograms=");
        sb.append(this.recentlyWatchedPrograms);
        sb.append(", regionalChannels=");
        sb.append(this.regionalChannels);
        sb.append(", regionalPrograms=");
        sb.append(this.regionalPrograms);
        sb.append(", movieFavorites=");
        sb.append(this.movieFavorites);
        sb.append(", seriesFavorites=");
        sb.append(this.seriesFavorites);
        sb.append(", approvedMovies=");
        sb.append(this.approvedMovies);
        sb.append(", approvedSeries=");
        sb.append(this.approvedSeries);
        sb.append(", approvedChannels=");
        sb.append(this.approvedChannels);
        sb.append(", vodFavoriteIds=");
        sb.append(this.vodFavoriteIds);
        sb.append(", liveFavoriteGroupIds=");
        sb.append(this.liveFavoriteGroupIds);
        sb.append(", movieProgress=");
        sb.append(this.movieProgress);
        sb.append(", seriesProgress=");
        sb.append(this.seriesProgress);
        sb.append(", progressArtworkItems=");
        sb.append(this.progressArtworkItems);
        sb.append(", myLists=");
        sb.append(this.myLists);
        sb.append(", traktTrendingMovies=");
        sb.append(this.traktTrendingMovies);
        sb.append(", traktRecommendedSeries=");
        sb.append(this.traktRecommendedSeries);
        sb.append(", plexCollections=");
        sb.append(this.plexCollections);
        sb.append(", plexHomeHubs=");
        sb.append(this.plexHomeHubs);
        sb.append(", showContinueWatching=");
        sb.append(this.showContinueWatching);
        sb.append(", showFavoriteMovies=");
        sb.append(this.showFavoriteMovies);
        sb.append(", showFavoriteSeries=");
        sb.append(this.showFavoriteSeries);
        sb.append(", showFavoriteChannels=");
        sb.append(this.showFavoriteChannels);
        sb.append(", showMyLists=");
        sb.append(this.showMyLists);
        sb.append(", showRecentlyWatched=");
        sb.append(this.showRecentlyWatched);
        sb.append(", showTraktTrending=");
        sb.append(this.showTraktTrending);
        sb.append(", showDiscoverSeries=");
        sb.append(this.showDiscoverSeries);
        sb.append(", discoverAvailabilityOnly=");
        sb.append(this.discoverAvailabilityOnly);
        sb.append(", showPlexCollections=");
        sb.append(this.showPlexCollections);
        sb.append(", sectionOrder=");
        sb.append(this.sectionOrder);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Not every flag has a getter: isInitialLoad, activeProfileIsKids and
     * discoverAvailabilityOnly, among others, are reachable only through their public fields.
     */
    public final boolean getShowTraktTrending() {
        return this.showTraktTrending;
    }

    public final List getTraktRecommendedSeries() {
        return this.traktRecommendedSeries;
    }

    public final List getTraktTrendingMovies() {
        return this.traktTrendingMovies;
    }

}
