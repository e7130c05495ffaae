/*
 * Wraps one private SharedPreferences file holding app-wide and per-profile settings, and mirrors
 * some of them (bucket, category and home section orders, the home-library dirty flag, the active
 * profile, text scale and a PIN lockout value) in MutableStateFlow/StateFlow pairs built in the
 * constructor. Setters write with apply() and then push the same value into the matching flow, so
 * observers and later reads agree. Ordered lists are stored as one '|'-joined string and read back
 * by splitting and dropping blank tokens. Id sets are stored as string sets and parsed to longs,
 * skipping entries that do not parse. Per-profile keys are built by concatenating the profile id,
 * and the static helpers resolve the active profile from its flow before delegating.
 */
package app.prefs;

import app.download.VideoQuality;

import app.account.ipc.CredentialHelper;

import app.common.Pair;

import app.collections.SetUtils;
import app.collections.ListUtils;
import app.collections.CollectionUtils2;
import app.collections.ArrayUtils;
import app.collections.CollectionDefaults;

import work.runner.ContentTypeSets;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrora.SyroRaApp;

import app.charset.NumberUtils;
import app.charset.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.flow.FlowWriter;
import app.flow.FlowsKt;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;

import app.util.PreferenceWriter;

import app.catalog.CatalogLookup;

/**
 * Small SharedPreferences wrapper for app-wide settings. Several of them (bucket/category/home
 * section order, active profile, text scale, ...) are also exposed as state flows.
 */
public final class AppPreferences {

    // Cleared whenever the parental PIN hash changes.
    public static Pair pinHashCache;

    // Default value for the preferred subtitle languages setting.
    public static final Set<String> defaultSubtitleLanguages = ContentTypeSets.setOf("");

    // --- text scale accessibility zoom ----------------------------------------------------------
    // Multiplier applied to UI typography. Stored values snap to the nearest of these presets.
    public static final java.util.List<Float> textScaleOptions = ArrayUtils.asList(
            new Float[]{0.9F, 1.0F, 1.15F, 1.3F});

    // Known Home section keys, in their default order.
    public static final java.util.List<String> homeSectionKeys = ArrayUtils.asList(new String[]{
            "continue_watching", "favorite_movies", "favorite_series", "my_lists",
            "favorite_channels", "recently_watched", "trakt_trending", "plex_collections"});

    /**
     * Opened once in the constructor; getters read it on every call, so values written to the same
     * file by other code are seen on the next read.
     */
    public final SharedPreferences prefs;

    /**
     * Each MutableStateFlow is paired with a StateFlow wrapping it; setters update the mutable
     * one, while activeProfileOf and setGuideScope read back through the wrapper's flow field.
     */
    public final MutableStateFlow categoryBucketOrder;
    public final StateFlow categoryBucketOrderState;
    public final MutableStateFlow movieBucketOrder;
    public final StateFlow movieBucketOrderState;
    public final MutableStateFlow seriesBucketOrder;
    public final StateFlow seriesBucketOrderState;
    public final MutableStateFlow movieCategoryOrder;
    public final StateFlow movieCategoryOrderState;
    public final MutableStateFlow seriesCategoryOrder;
    public final StateFlow seriesCategoryOrderState;

    public final MutableStateFlow homeSectionOrder;
    public final StateFlow homeSectionOrderState;

    public final MutableStateFlow homeLibraryDirty;
    public final StateFlow homeLibraryDirtyState;

    public final MutableStateFlow activeProfileId;
    public final StateFlow activeProfileIdState;

    public final MutableStateFlow textScale;
    public final StateFlow textScaleState;

    public final MutableStateFlow pinLockoutState;
    public final StateFlow pinLockoutStateHolder;

    /**
     * prefs must be assigned first because readStringList and the key lookups below read it.
     * Besides seeding the flows, this runs the legacy favourites migration, so any instance built
     * after the legacy key is gone writes nothing.
     */
    public AppPreferences(@NonNull SyroRaApp app) {
        prefs = app.getSharedPreferences("ultra_iptv_prefs", Context.MODE_PRIVATE);

        // A missing or empty stored order seeds the flow with an empty list.
        categoryBucketOrder = FlowsKt.stateFlowOf(readStringList("category_bucket_order"));
        categoryBucketOrderState = new StateFlow(categoryBucketOrder);
        movieBucketOrder = FlowsKt.stateFlowOf(readStringList("movie_bucket_order"));
        movieBucketOrderState = new StateFlow(movieBucketOrder);
        seriesBucketOrder = FlowsKt.stateFlowOf(readStringList("series_bucket_order"));
        seriesBucketOrderState = new StateFlow(seriesBucketOrder);
        movieCategoryOrder = FlowsKt.stateFlowOf(readStringList("movie_category_order"));
        movieCategoryOrderState = new StateFlow(movieCategoryOrder);
        seriesCategoryOrder = FlowsKt.stateFlowOf(readStringList("series_category_order"));
        seriesCategoryOrderState = new StateFlow(seriesCategoryOrder);

        // Reconcile the stored home section order against the known section keys: unknown keys
        // are dropped and known keys missing from the stored order are appended.
        java.util.List<String> homeOrder = readStringList("home_section_order");
        // Example: a stored 'my_lists|bogus|continue_watching' keeps my_lists then
        // continue_watching in stored order, drops bogus, then appends the other six known keys in
        // default order.
        java.util.List<String> reconciled;
        // An empty or missing stored value falls back to the default order unchanged.
        if (homeOrder.isEmpty()) {
            reconciled = homeSectionKeys;
        } else {
            java.util.List<String> kept = new java.util.ArrayList<>();
            for (String k : homeOrder) if (homeSectionKeys.contains(k)) kept.add(k);
            java.util.List<String> unknown = new java.util.ArrayList<>();
            for (String k : homeSectionKeys) if (!homeOrder.contains(k)) unknown.add(k);
            // distinct also collapses duplicates a stored string may hold, e.g.
            // 'my_lists|my_lists'.
            reconciled = ListUtils.distinct(ListUtils.plus(kept, unknown));
        }
        homeSectionOrder = FlowsKt.stateFlowOf(reconciled);
        homeSectionOrderState = new StateFlow(homeSectionOrder);

        // Stays false until setHomeLibraryDirty has written the key.
        homeLibraryDirty = FlowsKt.stateFlowOf(prefs.getBoolean(KEY_HOME_LIBRARY_DIRTY, false));
        homeLibraryDirtyState = new StateFlow(homeLibraryDirty);

        // Fall back to the default "household" profile when none has been stored.
        String storedActiveProfile = prefs.getString(KEY_ACTIVE_PROFILE_ID, "household");
        // The null guard keeps the flow value non-null even if getString yields null.
        activeProfileId = FlowsKt.stateFlowOf(storedActiveProfile != null ? storedActiveProfile : "household");
        activeProfileIdState = new StateFlow(activeProfileId);

        // Snap whatever scale was persisted to the nearest known preset so the selected-slot check renders correctly.
        float rawScale = prefs.getFloat(KEY_TEXT_SCALE, 1.0f);
        // Example: a stored 1.2 gives distances 0.3, 0.2, 0.05 and 0.1, so 1.15 wins. The strict
        // comparison keeps the earlier preset on a tie, and a value outside the range snaps to the
        // nearest end.
        Iterator<Float> options = textScaleOptions.iterator();
        Float nearest = null;
        if (options.hasNext()) {
            nearest = options.next();
            float bestDistance = Math.abs(nearest - rawScale);
            while (options.hasNext()) {
                Float option = options.next();
                float distance = Math.abs(option - rawScale);
                if (Float.compare(bestDistance, distance) > 0) {
                    nearest = option;
                    bestDistance = distance;
                }
            }
        }
        // The 1.0 fallback is reached only if textScaleOptions were empty.
        textScale = FlowsKt.stateFlowOf(nearest != null ? nearest : 1.0f);
        textScaleState = new StateFlow(textScale);

        // Migrate pre-profile favourites: the single global set seeds the default profile (unless
        // it already has one) and the global key is removed.
        java.util.Set<String> globalFavorites = prefs.getStringSet(KEY_FAVORITE_IDS_GLOBAL, null);
        if (globalFavorites != null) {
            // Uses the literal 'household' profile, not the stored active profile, so the legacy
            // set always lands there.
            String defaultProfileKey = CredentialHelper.vodFavoriteKey("household");
            java.util.Set<String> existing = prefs.getStringSet(defaultProfileKey, null);
            SharedPreferences.Editor editor = prefs.edit();
            // An existing per-profile set wins; the legacy set is then dropped rather than merged
            // into it.
            if (existing == null) {
                editor.putStringSet(defaultProfileKey, globalFavorites);
            }
            // Removing the legacy key in the same edit means the next construction finds nothing
            // to migrate.
            editor.remove(KEY_FAVORITE_IDS_GLOBAL);
            editor.apply();
        }

        // Starts at 0L rather than from the persisted expiry; the remaining lockout time is
        // computed from the store by getPinLockoutRemainingMillis.
        pinLockoutState = FlowsKt.stateFlowOf(0L);
        pinLockoutStateHolder = new StateFlow(pinLockoutState);
    }

    /**
     * Reads the active profile from the flow, not from prefs, so it reflects setActiveProfileId as
     * soon as that method returns.
     */
    private static String activeProfileOf(AppPreferences preferences) {
        return (String) ((MutableStateFlow) preferences.activeProfileIdState.flow).getValue();
    }

    /**
     * setLiveFavoriteGroup also marks the Home library dirty.
     */
    public static void setLiveFavoriteGroupForActiveProfile(AppPreferences preferences, long groupId, boolean favorite) {
        preferences.setLiveFavoriteGroup(activeProfileOf(preferences), groupId, favorite);
    }

    /** Add/remove a favorite group key ("$playlistId::$groupId") for the active profile. */
    public static void setFavoriteGroupForActiveProfile(AppPreferences preferences, @NonNull String playlistId, @NonNull String groupId, boolean favorite) {
        // Works on a mutable set built from the profile's stored group keys and writes the whole
        // set back under the profile's vod favourite key.
        String profileId = activeProfileOf(preferences);
        java.util.Set current = ListUtils.toMutableSet((Iterable) preferences.getFavoriteGroupKeys(profileId));
        String favId = CredentialHelper.joinKey(playlistId, groupId);
        // Adding a key already present or removing an absent one leaves the set as it was, but the
        // set is still rewritten and Home still marked dirty.
        if (favorite) current.add(favId); else current.remove(favId);
        preferences.prefs.edit().putStringSet(CredentialHelper.vodFavoriteKey(profileId), current).apply();
        // Persists the dirty flag and pushes it to homeLibraryDirty so Home can rebuild.
        preferences.setHomeLibraryDirty(true);
    }

    /**
     * Delegates to getFavoriteIds, which reads the profile's live-favourite group key.
     */
    public static java.util.Set<Long> getFavoriteIdsForActiveProfile(AppPreferences preferences) {
        return preferences.getFavoriteIds(activeProfileOf(preferences));
    }

    /**
     * Returns the joined playlist/group keys for the profile resolved from the flow.
     */
    public static java.util.Set<String> getFavoriteGroupKeysForActiveProfile(AppPreferences preferences) {
        return preferences.getFavoriteGroupKeys(activeProfileOf(preferences));
    }

    /**
     * Builds the key with CredentialHelper.joinKey exactly as setFavoriteGroupForActiveProfile
     * does, so the two must stay in step.
     */
    public static boolean isFavoriteGroupForActiveProfile(AppPreferences preferences, @NonNull String playlistId, @NonNull String groupId) {
        String profileId = activeProfileOf(preferences);
        return preferences.getFavoriteGroupKeys(profileId).contains(CredentialHelper.joinKey(playlistId, groupId));
    }

    /** One-time merge of the given live group ids into the profile's live-favorite group ids. */
    public void mergeLiveFavoriteGroupIds(@NonNull String profileId, @NonNull Collection groupIds) {
        // The migrated flag is written at the end of this method, so a repeat call for the same
        // profile returns here and leaves the stored set alone.
        if (isLiveFavoriteGroupsMigrated(profileId)) {
            return;
        }
        // Ids round-trip through Long: getFavoriteIds parses the stored strings (dropping
        // unparsable ones) and they are re-rendered here, so a stored '007' is rewritten as '7'.
        Iterable stored = (Iterable) getFavoriteIds(profileId);
        ArrayList<String> storedIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(stored, 10));
        for (Number id : (Iterable<Number>) stored) {
            storedIds.add(String.valueOf(id.longValue()));
        }
        java.util.Set current = ListUtils.toSet(storedIds);
        Iterable added = (Iterable) groupIds;
        ArrayList<String> addedIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(added, 10));
        // Each element of groupIds must be a Number; any other type throws ClassCastException
        // here.
        for (Number id : (Iterable<Number>) added) {
            addedIds.add(String.valueOf(id.longValue()));
        }
        // Union of stored and added ids with duplicates collapsed, e.g. stored {1, 2} plus [2, 3]
        // gives {1, 2, 3}.
        LinkedHashSet merged = SetUtils.plus(current, addedIds);
        // The merged set and the migrated flag go into one edit, so both are applied together.
        prefs.edit()
                .putStringSet(CredentialHelper.liveFavoriteGroupKey(profileId), merged)
                .putBoolean("live_favorite_group_ids_migrated.".concat(profileId), true)
                .apply();
    }

    /**
     * Example: 'a||b| |c' yields [a, b, c]; blank tokens are dropped while order and duplicates
     * are kept. A missing key yields an empty list.
     */
    public ArrayList<String> readStringList(@NonNull String key) {
        String raw = prefs.getString(key, "");
        Iterable<String> tokens = StringUtils.split(raw != null ? raw : "", new char[]{'|'});
        ArrayList<String> values = new ArrayList<>();
        for (String path : tokens) {
            if (!StringUtils.isBlank(path)) values.add(path);
        }
        return values;
    }

    // An expired lockout resets the counter; five consecutive failures lock PIN entry for a minute.
    public void recordPinFailure() {
        // Resets only when a lockout was set and has run out, so the failure being recorded starts
        // a fresh count of 1.
        if (prefs.getLong(KEY_PIN_LOCKOUT_UNTIL, 0L) != 0L && getPinLockoutRemainingMillis() == 0L) {
            prefs.edit().putInt(KEY_PIN_FAILED_ATTEMPTS, 0).apply();
            prefs.edit().putLong(KEY_PIN_LOCKOUT_UNTIL, 0L).apply();
        }
        // Read after the possible reset; apply() updates the in-memory values at once, so this
        // read sees the zeroed counter.
        int attempts = prefs.getInt(KEY_PIN_FAILED_ATTEMPTS, 0) + 1;
        prefs.edit().putInt(KEY_PIN_FAILED_ATTEMPTS, attempts).apply();
        // Every failure at five or more re-stamps the expiry, so failing again while still locked
        // pushes the end another 60 seconds out.
        if (attempts >= 5) {
            long until = System.currentTimeMillis() + 60000L;
            prefs.edit().putLong(KEY_PIN_LOCKOUT_UNTIL, until).apply();
        }
    }

    // --- Regional lineups editor ----------------------------------------------------------------

    public @Nullable String getRegionalLineup(@NonNull String profileId) {
        // Null when no lineup is stored for this profile.
        return prefs.getString("regional_lineup_".concat(profileId), null);
    }

    /**
     * Clears both counter and expiry, so getPinLockoutRemainingMillis returns 0 straight after.
     */
    public void resetPinAttempts() {
        prefs.edit().putInt(KEY_PIN_FAILED_ATTEMPTS, 0).apply();
        prefs.edit().putLong(KEY_PIN_LOCKOUT_UNTIL, 0L).apply();
    }

    // --- profiles ------------------------------------------------------------------------------

    public void setActiveProfileId(@NonNull String profileId) {
        // Persists first and then updates the flow, so code reacting to the flow and reading prefs
        // sees the new id.
        prefs.edit().putString(KEY_ACTIVE_PROFILE_ID, profileId).apply();
        activeProfileId.updateState(null, profileId);
    }

    /**
     * Shared form of the order setters: the caller supplies the key and the flow, which must be a
     * MutableStateFlow or the cast throws. Duplicates are dropped keeping the first occurrence,
     * and entries must not contain '|' or they split apart on the next readStringList.
     */
    public void saveOrder(@NonNull String key, @NonNull ArrayList<String> order, @NonNull FlowWriter flow) {
        java.util.List<String> unique = ListUtils.distinct(order);
        prefs.edit().putString(key, ListUtils.joinToString(unique, "|", null, null, null, 62)).apply();
        ((MutableStateFlow) flow).updateState(null, unique);
    }

    /**
     * Same steps as saveOrder, fixed to the category bucket key and flow.
     */
    public void setCategoryBucketOrder(@NonNull ArrayList<String> order) {
        java.util.List<String> unique = ListUtils.distinct(order);
        prefs.edit().putString(KEY_CATEGORY_BUCKET_ORDER, ListUtils.joinToString(unique, "|", null, null, null, 62)).apply();
        categoryBucketOrder.updateState(null, unique);
    }

    public void setGuideScope(@NonNull String playlistId, @NonNull String scope) {
        // The key embeds the active profile from the flow and the playlist id, e.g. profile
        // household and playlist p1 give guide_scope_household_p1.
        prefs.edit().putString("guide_scope_" + ((MutableStateFlow) activeProfileIdState.flow).getValue() + "_" + playlistId, scope).apply();
    }

    public void setHomeLibraryDirty(boolean dirty) {
        // Persists, then pushes the value to homeLibraryDirty.
        prefs.edit().putBoolean(KEY_HOME_LIBRARY_DIRTY, dirty).apply();
        homeLibraryDirty.updateState(null, Boolean.valueOf(dirty));
    }

    // --- Home composition ------------------------------------------------------------------------

    public void setHomeSectionOrder(@NonNull java.util.List<String> order) {
        // Unknown keys are dropped and then duplicates, e.g. ['my_lists', 'bogus', 'my_lists']
        // becomes ['my_lists'].
        java.util.List<String> filtered = new java.util.ArrayList<>();
        for (String k : order) if (homeSectionKeys.contains(k)) filtered.add(k);
        java.util.List<String> sanitised = ListUtils.distinct(filtered);
        // Known keys missing from the given order are appended so no section becomes unreachable.
        java.util.List<String> remaining = new java.util.ArrayList<>();
        // Continuing the example, the seven known keys absent from the given order follow my_lists
        // in default order.
        for (String k : homeSectionKeys) if (!order.contains(k)) remaining.add(k);
        java.util.List<String> result = ListUtils.distinct(ListUtils.plus(sanitised, remaining));
        prefs.edit().putString(KEY_HOME_SECTION_ORDER, ListUtils.joinToString(result, "|", null, null, null, 62)).apply();
        homeSectionOrder.updateState(null, result);
    }

    public void setLastMoviePlaylistId(String id) {
        // The id is trimmed before storing; a null id passed to putString removes the key, so the
        // getter falls back to the VOD and selected ids.
        this.prefs.edit().putString(KEY_LAST_MOVIE_PLAYLIST_ID, id != null ? StringUtils.trim(id).toString() : null).apply();
    }

    public void setLastSeriesPlaylistId(String id) {
        this.prefs.edit().putString(KEY_LAST_SERIES_PLAYLIST_ID, id != null ? StringUtils.trim(id).toString() : null).apply();
    }

    /** Add/remove a live-favorite group id for a specific profile. */
    public void setLiveFavoriteGroup(@NonNull String profileId, long groupId, boolean favorite) {
        // Same parse and re-render round trip as mergeLiveFavoriteGroupIds, then adds or removes
        // the string form of groupId.
        Iterable stored = (Iterable) getFavoriteIds(profileId);
        ArrayList<String> storedIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(stored, 10));
        for (Number id : (Iterable<Number>) stored) {
            storedIds.add(String.valueOf(id.longValue()));
        }
        java.util.Set current = ListUtils.toMutableSet(storedIds);
        String favId = String.valueOf(groupId);
        if (favorite) current.add(favId); else current.remove(favId);
        prefs.edit().putStringSet(CredentialHelper.liveFavoriteGroupKey(profileId), current).apply();
        setHomeLibraryDirty(true);
    }

    public void setParentalPinEnabled(boolean enabled) {
        // Written through PreferenceWriter with this instance's prefs.
        PreferenceWriter.putBoolean(prefs, KEY_PARENTAL_PIN_ENABLED, enabled);
    }

    public void setParentalPinHash(@Nullable String hash) {
        prefs.edit().putString(KEY_PARENTAL_PIN_HASH, hash).apply();
        // The cache is static and shared by all instances; nulling it after the write makes
        // whoever fills it recompute against the new hash.
        pinHashCache = null;
    }

    public void setStremioAddonUrls(@NonNull ArrayList<String> urls) {
        prefs.edit().putString(KEY_STREMIO_ADDON_URLS, ListUtils.joinToString(ListUtils.distinct(urls), "|", null, null, null, 62)).apply();
    }

    public void setTextScale(float scale) {
        // Same nearest-preset snapping as the constructor; e.g. 1.25 has distances 0.35, 0.25, 0.1
        // and 0.05, so 1.3 is stored.
        Iterator<Float> options = textScaleOptions.iterator();
        Float nearest = null;
        if (options.hasNext()) {
            nearest = options.next();
            float bestDistance = Math.abs(nearest - scale);
            while (options.hasNext()) {
                Float option = options.next();
                float distance = Math.abs(option - scale);
                if (Float.compare(bestDistance, distance) > 0) {
                    nearest = option;
                    bestDistance = distance;
                }
            }
        }
        // The snapped preset is stored and published, not the requested value, so getTextScale
        // returns the preset.
        float snapped = nearest != null ? nearest : 1.0f;
        prefs.edit().putFloat(KEY_TEXT_SCALE, snapped).apply();
        textScale.updateState(null, Float.valueOf(snapped));
    }

    public boolean isMovieDiscoverEnabled(@NonNull String profileId) {
        // Per-profile flag; when unset it falls back to the global trending flag, which itself
        // defaults to true.
        return prefs.getBoolean(
                "home_discover_movies.".concat(profileId),
                prefs.getBoolean(KEY_HOME_TRAKT_TRENDING, true));
    }

    public boolean isSeriesDiscoverEnabled(@NonNull String profileId) {
        return prefs.getBoolean(
                "home_discover_series.".concat(profileId),
                prefs.getBoolean(KEY_HOME_TRAKT_TRENDING, true));
    }

    public void clearCollections(@NonNull String profileId) {
        // Removes the profile's collection item, category and meta keys in one edit.
        prefs.edit()
                .remove(CredentialHelper.collectionItemKey(profileId))
                .remove(CredentialHelper.collectionCategoryKey(profileId))
                .remove(CredentialHelper.collectionMetaKey(profileId))
                .apply();
    }

    public boolean isAvailableOnlyDiscoverEnabled(@NonNull String profileId) {
        // Defaults to true when never set for this profile.
        return prefs.getBoolean("home_discover_available_only.".concat(profileId), true);
    }

    public java.util.Set<Long> getCollectionCategoryIds(String profileId) {
        // A missing key yields the empty default; entries that do not parse as longs are skipped,
        // e.g. {'5', 'x'} gives {5}.
        java.util.Set empty = CollectionDefaults.EMPTY;
        java.util.Set<String> stringIds = prefs.getStringSet(CredentialHelper.collectionCategoryKey(profileId), empty);
        java.util.List<Long> parsed = new java.util.ArrayList<>();
        for (String s : (Iterable<String>) (stringIds != null ? stringIds : empty)) {
            Long v = NumberUtils.toLongOrNull(s);
            if (v != null) parsed.add(v);
        }
        return ListUtils.toSet(parsed);
    }

    public java.util.Set<String> getCollectionItemKeys(String profileId) {
        java.util.Set empty = CollectionDefaults.EMPTY;
        java.util.Set<String> keys = prefs.getStringSet(CredentialHelper.collectionItemKey(profileId), empty);
        return ListUtils.toSet((Iterable) (keys != null ? keys : empty));
    }

    public @Nullable String getLastLivePlaylistId() {
        // With no live-specific id stored, the last selected playlist is used; a blank result
        // becomes null.
        String fallback = getLastSelectedPlaylistId();
        String raw = this.prefs.getString(KEY_LAST_LIVE_PLAYLIST_ID, fallback);
        return (raw == null || StringUtils.isBlank(raw)) ? null : raw;
    }

    public @Nullable String getLastMoviePlaylistId() {
        // Fallback chain: movie id, then shared VOD id, then last selected id. If the VOD key
        // holds a blank string it is nulled without consulting the selected id, so an unset movie
        // key then yields null.
        String fallback = getLastSelectedPlaylistId();
        String vodFallback = this.prefs.getString(KEY_LAST_VOD_PLAYLIST_ID, fallback);
        if (vodFallback != null && StringUtils.isBlank(vodFallback)) vodFallback = null;
        String raw = this.prefs.getString(KEY_LAST_MOVIE_PLAYLIST_ID, vodFallback);
        return (raw == null || StringUtils.isBlank(raw)) ? null : raw;
    }

    public @Nullable String getLastSelectedPlaylistId() {
        // Blank stored values are reported as null.
        String raw = this.prefs.getString(KEY_LAST_SELECTED_PLAYLIST_ID, null);
        return (raw == null || StringUtils.isBlank(raw)) ? null : raw;
    }

    public @Nullable String getLastSeriesPlaylistId() {
        // Same fallback chain as getLastMoviePlaylistId, ending at the series key.
        String fallback = getLastSelectedPlaylistId();
        String vodFallback = this.prefs.getString(KEY_LAST_VOD_PLAYLIST_ID, fallback);
        if (vodFallback != null && StringUtils.isBlank(vodFallback)) vodFallback = null;
        String raw = this.prefs.getString(KEY_LAST_SERIES_PLAYLIST_ID, vodFallback);
        return (raw == null || StringUtils.isBlank(raw)) ? null : raw;
    }

    public java.util.Set<Long> getLiveCollectionCategoryIds(@NonNull String playlistId, @NonNull String profileId) {
        // Keyed by profile then playlist, e.g. live_collection_category_ids.household.p1; parsing
        // matches getCollectionCategoryIds.
        String key = "live_collection_category_ids." + profileId + "." + playlistId;
        java.util.Set empty = CollectionDefaults.EMPTY;
        java.util.Set<String> stringIds = prefs.getStringSet(key, empty);
        java.util.List<Long> parsed = new java.util.ArrayList<>();
        for (String s : (Iterable<String>) (stringIds != null ? stringIds : empty)) {
            Long v = NumberUtils.toLongOrNull(s);
            if (v != null) parsed.add(v);
        }
        return ListUtils.toSet(parsed);
    }

    // --- Live TV favorite group IDs ---------------------------------------

    /** Get the stored live-favorite category (group) ids for a specific profile. */
    public java.util.Set<Long> getFavoriteIds(@NonNull String profileId) {
        // Reads the profile's live-favourite group key; unparsable entries are dropped and a
        // missing key gives an empty set.
        java.util.Set empty = CollectionDefaults.EMPTY;
        java.util.Set<String> stringIds = prefs.getStringSet(
                CredentialHelper.liveFavoriteGroupKey(profileId), empty);
        java.util.List<Long> parsed = new java.util.ArrayList<>();
        for (String s : (Iterable<String>) (stringIds != null ? stringIds : empty)) {
            Long v = NumberUtils.toLongOrNull(s);
            if (v != null) parsed.add(v);
        }
        return ListUtils.toSet(parsed);
    }

    public @Nullable String getParentalPinHash() {
        return prefs.getString(KEY_PARENTAL_PIN_HASH, null);
    }

    // Remaining lock time in millis — 0 when unlocked. Reads from the persisted `pin_lockout_until` epoch-millis anchor so the countdown survives process death and snaps to zero when the timer expires.
    public long getPinLockoutRemainingMillis() {
        // Zero means no lockout recorded; otherwise the time left is clamped at 0, so an expired
        // lockout reads 0 while the stored expiry stays until recordPinFailure or resetPinAttempts
        // clears it.
        long until = prefs.getLong(KEY_PIN_LOCKOUT_UNTIL, 0L);
        if (until == 0L) return 0L;
        return CatalogLookup.coerceAtLeast(until - System.currentTimeMillis(), 0L);
    }

    public @NonNull VideoQuality getPreferredQuality() {
        // A missing value or one that is not an exact enum constant name (valueOf throws) maps to
        // UNKNOWN.
        String raw = prefs.getString(KEY_PREFERRED_QUALITY, null);
        if (raw == null) return VideoQuality.UNKNOWN;
        try {
            return VideoQuality.valueOf(raw);
        } catch (Exception ignored) {
            return VideoQuality.UNKNOWN;
        }
    }

    public @NonNull java.util.Set<String> getPreferredSubtitleLanguages() {
        // Lowercased with Locale.ROOT so results do not depend on the device locale; e.g. {'EN',
        // 'en'} collapses to {'en'}. The default set is used only when the key is absent.
        java.util.Set<String> stored = prefs.getStringSet(KEY_PREFERRED_SUBTITLE_LANGUAGES, defaultSubtitleLanguages);
        Iterable codes = stored == null ? CollectionDefaults.EMPTY : stored;
        java.util.List<String> lowercased = new java.util.ArrayList<>(CollectionUtils2.collectionSizeOrDefault(codes, 10));
        for (String code : (Iterable<String>) codes) lowercased.add(code.toLowerCase(Locale.ROOT));
        return ListUtils.toSet(lowercased);
    }

    // --- Stremio addons ------------------------------------------------------------------------

    public @NonNull ArrayList<String> getStremioAddonUrls() {
        // Same split-and-drop-blanks parsing as readStringList, so setStremioAddonUrls output
        // reads back in order.
        String raw = prefs.getString(KEY_STREMIO_ADDON_URLS, "");
        Iterable<String> tokens = StringUtils.split(raw != null ? raw : "", new char[]{'|'});
        ArrayList<String> urls = new ArrayList<>();
        for (String s : tokens) {
            if (!StringUtils.isBlank(s)) urls.add(s);
        }
        return urls;
    }

    public @NonNull java.util.Set<String> getDisabledAddonUrls() {
        java.util.Set empty = CollectionDefaults.EMPTY;
        // A missing key yields an empty set.
        java.util.Set<String> stored = prefs.getStringSet(KEY_STREMIO_DISABLED_ADDON_URLS, empty);
        return ListUtils.toSet((Iterable) (stored != null ? stored : empty));
    }

    /**
     * Reads the flow, not prefs, so it returns the snapped value seeded at startup or published by
     * setTextScale.
     */
    public float getTextScale() { return ((Number) textScale.getValue()).floatValue(); }

    // ---- trakt ------------------------------------------------------------------------------------------------------------------------------------
    public @NonNull String getTraktClientId() {
        // Never null; an absent key gives an empty string.
        String v = prefs.getString(KEY_TRAKT_CLIENT_ID, ""); return v != null ? v : "";
    }
    public @NonNull String getTraktClientSecret() {
        // Never null; an absent key gives an empty string.
        String v = prefs.getString(KEY_TRAKT_CLIENT_SECRET, ""); return v != null ? v : "";
    }

    // Feature flag
    public boolean isTraktEnabled() { return prefs.getBoolean(KEY_TRAKT_ENABLED, true); }

    // per-profile — favorite *category/group* keys per playlist ("$playlistId::$groupId").
    public java.util.Set<String> getFavoriteGroupKeys(@NonNull String profileId) {
        java.util.Set empty = CollectionDefaults.EMPTY;
        // Keys are stored under the profile's vod favourite key; a missing key yields an empty
        // set.
        java.util.Set<String> keys = prefs.getStringSet(CredentialHelper.vodFavoriteKey(profileId), empty);
        return ListUtils.toSet((Iterable) (keys != null ? keys : empty));
    }

    public boolean isLiveFavoriteGroupsMigrated(@NonNull String profileId) {
        // Set to true only by mergeLiveFavoriteGroupIds for that profile.
        return prefs.getBoolean("live_favorite_group_ids_migrated.".concat(profileId), false);
    }

    // --- kids profile ------------------------------------------------------------------------

    public boolean isKidsLocked(@NonNull String profileId) {
        // A missing key means the profile is not locked.
        return prefs.getBoolean("kids_locked." + profileId, false);
    }

    /**
     * Fixed pref keys; per-profile and per-playlist keys are built inline by concatenation
     * instead.
     */
    private static final String KEY_CATEGORY_BUCKET_ORDER = "category_bucket_order";
    private static final String KEY_HOME_SECTION_ORDER = "home_section_order";
    private static final String KEY_HOME_LIBRARY_DIRTY = "home_library_dirty";
    private static final String KEY_LAST_SELECTED_PLAYLIST_ID = "last_selected_playlist_id";
    private static final String KEY_LAST_LIVE_PLAYLIST_ID = "last_live_playlist_id";
    private static final String KEY_LAST_VOD_PLAYLIST_ID = "last_vod_playlist_id";
    private static final String KEY_LAST_MOVIE_PLAYLIST_ID = "last_movie_playlist_id";
    private static final String KEY_LAST_SERIES_PLAYLIST_ID = "last_series_playlist_id";
    private static final String KEY_ACTIVE_PROFILE_ID = "active_profile_id";
    private static final String KEY_TEXT_SCALE = "text_scale";
    // Legacy global (pre-profile) favourites key, migrated once into the default profile's set.
    private static final String KEY_FAVORITE_IDS_GLOBAL = "vod_favorite_ids";
    /**
     * Consecutive failure count, reset by resetPinAttempts or once an expired lockout is seen in
     * recordPinFailure.
     */
    private static final String KEY_PIN_FAILED_ATTEMPTS = "pin_failed_attempts";
    // Persisted as the epoch-millis at which the lockout expires.
    private static final String KEY_PIN_LOCKOUT_UNTIL = "pin_lockout_until";
    private static final String KEY_PARENTAL_PIN_HASH  = "parental_pin_hash";
    private static final String KEY_PARENTAL_PIN_ENABLED = "parental_pin_enabled";
    private static final String KEY_HOME_TRAKT_TRENDING = "home_trakt_trending";
    private static final String KEY_TRAKT_ENABLED = "trakt_enabled";
    private static final String KEY_PREFERRED_QUALITY        = "preferred_quality";
    private static final String KEY_PREFERRED_SUBTITLE_LANGUAGES = "preferred_subtitle_languages";
    private static final String KEY_STREMIO_ADDON_URLS = "stremio_addon_urls";
    private static final String KEY_STREMIO_DISABLED_ADDON_URLS = "stremio_disabled_addon_urls";
    private static final String KEY_TRAKT_CLIENT_ID          = "trakt_client_id";
    private static final String KEY_TRAKT_CLIENT_SECRET      = "trakt_client_secret";
}
