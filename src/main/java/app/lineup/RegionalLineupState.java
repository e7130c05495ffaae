/*
 * Holds an immutable snapshot of the regional lineup screen: the profile, its playlists, an
 * ordering flag, the chosen playlist, category and timezone, the rows and choices, loading and
 * message, and the add-search query, results and searching flag. The short constructor seeds a
 * starting state, and copy builds a changed instance from an existing one using a bit mask. equals
 * and hashCode both cover all thirteen fields in declaration order, so two states with the same
 * values match as keys and in comparisons.
 */
package app.lineup;

import java.util.ArrayList;
import java.util.List;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import app.util.HashUtil;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RegionalLineupState {
    public final String profileId;
    public final List<com.syrora.data.db.entity.PlaylistEntity> playlists;
    public final boolean alphabetical;
    public final String playlistId;
    public final String category;
    public final String timezone;
    public final List<RegionalRow> rows;
    public final List<app.regional.RegionalChoice> choices;
    public final boolean loading;
    public final String message;
    public final String addQuery;
    public final List<app.regional.RegionalChannel> addResults;
    public final boolean addSearching;

    public RegionalLineupState(String profileId, ArrayList playlists, boolean alphabetical, String timezone, List choices, int mask) {
        // Each set mask bit replaces an argument with a default: 1 gives "", 2 and 128 give
        // EmptyList.INSTANCE, 4 gives true, and 32 gives "America/New_York". category is always
        // "essentials", playlistId and message are null, and loading is true. For example, mask 33
        // keeps only playlists, alphabetical and choices from the arguments.
        this((mask & 1) != 0 ? "" : profileId, (mask & 2) != 0 ? EmptyList.INSTANCE : playlists, (mask & 4) != 0 ? true : alphabetical, null, "essentials", (mask & 32) != 0 ? "America/New_York" : timezone, EmptyList.INSTANCE, (mask & 128) != 0 ? EmptyList.INSTANCE : choices, true, null, "", EmptyList.INSTANCE, false);
    }

    public RegionalLineupState(String profileId, List playlists, boolean alphabetical, String playlistId, String category, String timezone, List rows, List choices, boolean loading, String message, String addQuery, List addResults, boolean addSearching) {
        // playlistId and message are the only reference fields not null-checked. equals and
        // hashCode allow both to be null.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(choices, "choices");
        Intrinsics.checkNotNullParameter(addQuery, "addQuery");
        Intrinsics.checkNotNullParameter(addResults, "addResults");
        // The list references are stored as passed, so later changes a caller makes to an
        // ArrayList it passed in also show up here and in hashCode.
        this.profileId = profileId;
        this.playlists = playlists;
        this.alphabetical = alphabetical;
        this.playlistId = playlistId;
        this.category = category;
        this.timezone = timezone;
        this.rows = rows;
        this.choices = choices;
        this.loading = loading;
        this.message = message;
        this.addQuery = addQuery;
        this.addResults = addResults;
        this.addSearching = addSearching;
    }

    /**
     * Each mask bit from 4 (alphabetical) to 4096 (addSearching) covers one field in declaration
     * order. A set bit keeps the state's value and a clear bit takes the argument, while bits 1
     * and 2 are ignored because profileId and playlists are always carried over. For example, mask
     * 7932, which is 8188 minus 256, keeps everything except loading.
     */
    public static RegionalLineupState copy(RegionalLineupState state, boolean alphabetical, String playlistId, String category, String timezone, List rows, List choices, boolean loading, String message, String addQuery, List addResults, boolean addSearching, int mask) {
        String newProfileId = state.profileId;
        List newPlaylists = state.playlists;
        boolean newAlphabetical = (mask & 4) != 0 ? state.alphabetical : alphabetical;
        String newPlaylistId = (mask & 8) != 0 ? state.playlistId : playlistId;
        String newCategory = (mask & 16) != 0 ? state.category : category;
        String newTimezone = (mask & 32) != 0 ? state.timezone : timezone;
        List newRows = (mask & 64) != 0 ? state.rows : rows;
        List newChoices = (mask & 128) != 0 ? state.choices : choices;
        boolean newLoading = (mask & 256) != 0 ? state.loading : loading;
        String newMessage = (mask & 512) != 0 ? state.message : message;
        String newAddQuery = (mask & 1024) != 0 ? state.addQuery : addQuery;
        List newAddResults = (mask & 2048) != 0 ? state.addResults : addResults;
        boolean newAddSearching = (mask & 4096) != 0 ? state.addSearching : addSearching;
        state.getClass();
        // A clear bit paired with a null category, timezone, rows, choices, addQuery or addResults
        // argument fails here, before the constructor repeats the same checks.
        Intrinsics.checkNotNullParameter(newProfileId, "profileId");
        Intrinsics.checkNotNullParameter(newPlaylists, "playlists");
        Intrinsics.checkNotNullParameter(newCategory, "category");
        Intrinsics.checkNotNullParameter(newTimezone, "timezone");
        Intrinsics.checkNotNullParameter(newRows, "rows");
        Intrinsics.checkNotNullParameter(newChoices, "choices");
        Intrinsics.checkNotNullParameter(newAddQuery, "addQuery");
        Intrinsics.checkNotNullParameter(newAddResults, "addResults");
        return new RegionalLineupState(newProfileId, newPlaylists, newAlphabetical, newPlaylistId, newCategory, newTimezone, newRows, newChoices, newLoading, newMessage, newAddQuery, newAddResults, newAddSearching);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalLineupState)) {
            return false;
        }
        RegionalLineupState other = (RegionalLineupState) obj;
        String otherProfileId = other.profileId;
        // Fields are compared in declaration order, and the method stops at the first difference.
        // The lists compare through their own equals, so the same rows in a different order make
        // two states unequal.
        if (!Intrinsics.areEqual(this.profileId, otherProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, other.playlists)) {
            return false;
        }
        if (this.alphabetical != other.alphabetical) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistId, other.playlistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, other.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, other.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.choices, other.choices)) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addQuery, other.addQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addResults, other.addResults)) {
            return false;
        }
        return this.addSearching == other.addSearching;
    }

    @Override
    public final int hashCode() {
        // Starts with profileId.hashCode() times 31, then passes the running value through
        // PlayBillingHelpers.hashList, HashUtil.combineBoolean and HashCombiner.combine, each
        // given 31. The fields go in the same order equals checks them.
        int profileHash = this.profileId.hashCode() * 31;
        int alphabeticalHash = HashUtil.combineBoolean(PlayBillingHelpers.hashList(this.playlists, profileHash, 31), 31, this.alphabetical);
        String playlistId = this.playlistId;
        // A null playlistId adds 0 before the multiply by 31. category and timezone are then
        // folded in one after the other.
        int timezoneHash = HashCombiner.combine(HashCombiner.combine((alphabeticalHash + (playlistId == null ? 0 : playlistId.hashCode())) * 31, 31, this.category), 31, this.timezone);
        int rowsHash = PlayBillingHelpers.hashList(this.rows, timezoneHash, 31);
        int loadingHash = HashUtil.combineBoolean(PlayBillingHelpers.hashList(this.choices, rowsHash, 31), 31, this.loading);
        String message = this.message;
        // A null message adds 0 in the same way before addQuery is combined.
        int addQueryHash = HashCombiner.combine((loadingHash + (message != null ? message.hashCode() : 0)) * 31, 31, this.addQuery);
        int addResultsHash = PlayBillingHelpers.hashList(this.addResults, addQueryHash, 31);
        // The last field is added without a multiply, which closes the chain.
        return Boolean.hashCode(this.addSearching) + addResultsHash;
    }

    @Override
    public final String toString() {
        // Prints all thirteen fields in declaration order, with lists shown through their own
        // toString.
        return "RegionalLineupState(profileId=" + this.profileId + ", playlists=" + this.playlists + ", alphabetical=" + this.alphabetical + ", playlistId=" + this.playlistId + ", category=" + this.category + ", timezone=" + this.timezone + ", rows=" + this.rows + ", choices=" + this.choices + ", loading=" + this.loading + ", message=" + this.message + ", addQuery=" + this.addQuery + ", addResults=" + this.addResults + ", addSearching=" + this.addSearching + ")";
    }
}
