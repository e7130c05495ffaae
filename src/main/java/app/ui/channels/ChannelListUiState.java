/*
 * Immutable snapshot of the channel list screen state: selected playlist and category, search
 * query, three visibility flags, collection category ids, a browser-category flag and a page size.
 * Changes go through copy$default, which builds a new instance with chosen fields replaced. equals
 * and hashCode cover all nine fields, so two snapshots with the same values compare equal.
 */
package app.ui.channels;

import java.util.Set;

public final class ChannelListUiState {
    public final Long selectedCategoryId;
    public final String selectedPlaylistId;
    public final String searchQuery;
    public final boolean showDeadChannels;
    public final boolean showNsfwChannels;
    public final boolean showGuideOnlyChannels;
    public final Set collectionCategoryIds;
    public final boolean browserCategorySelected;
    public final int browserPageSize;

    /**
     * Parameter order differs from field order: the category id comes sixth, after the three
     * flags. searchQuery and collectionCategoryIds are passed to Y4.k_2.f with their names before
     * any field is set.
     */
    public ChannelListUiState(String str, String str2, boolean z, boolean z2, boolean z3, Long l, Set set, boolean z4, int i) {
        Y4.k_2.f("searchQuery", str2);
        Y4.k_2.f("collectionCategoryIds", set);
        this.selectedPlaylistId = str;
        this.searchQuery = str2;
        this.showDeadChannels = z;
        this.showNsfwChannels = z2;
        this.showGuideOnlyChannels = z3;
        this.selectedCategoryId = l;
        this.collectionCategoryIds = set;
        this.browserCategorySelected = z4;
        this.browserPageSize = i;
    }

    /**
     * Each set bit of i2 keeps the current field value, and each clear bit takes the matching
     * argument, from bit 1 for the playlist through bit 256 for the page size, in constructor
     * order. Example: i2 = 483 clears bits 4, 8 and 16, so only the three flag arguments are used.
     * i2 = 511 returns an equal copy, and i2 = 0 takes every argument.
     */
    public static ChannelListUiState copy$default(ChannelListUiState channelListUiState, String str, String str1, boolean z, boolean z1, boolean z2, Long l, Set set, boolean z3, int i, int i2) {
        String str2 = (i2 & 1) != 0 ? channelListUiState.selectedPlaylistId : str;
        String str3 = (i2 & 2) != 0 ? channelListUiState.searchQuery : str1;
        boolean z4 = (i2 & 4) != 0 ? channelListUiState.showDeadChannels : z;
        boolean z5 = (i2 & 8) != 0 ? channelListUiState.showNsfwChannels : z1;
        boolean z6 = (i2 & 16) != 0 ? channelListUiState.showGuideOnlyChannels : z2;
        Long l2 = (i2 & 32) != 0 ? channelListUiState.selectedCategoryId : l;
        Set set2 = (i2 & 64) != 0 ? channelListUiState.collectionCategoryIds : set;
        boolean z7 = (i2 & 128) != 0 ? channelListUiState.browserCategorySelected : z3;
        int i3 = (i2 & 256) != 0 ? channelListUiState.browserPageSize : i;
        channelListUiState.getClass();
        Y4.k_2.f("searchQuery", str3);
        Y4.k_2.f("collectionCategoryIds", set2);
        return new ChannelListUiState(str2, str3, z4, z5, z6, l2, set2, z7, i3);
    }

    public final Long getSelectedCategoryId() {
        return this.selectedCategoryId;
    }

    public final String getSelectedPlaylistId() {
        return this.selectedPlaylistId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelListUiState)) {
            return false;
        }
        ChannelListUiState channelListUiState = (ChannelListUiState) obj;
        // Compares every field, using Y4.k_2.a for the nullable and object fields and == for the
        // booleans and the page size. A new field must be added here and in hashCode together.
        return Y4.k_2.a(this.selectedPlaylistId, channelListUiState.selectedPlaylistId) && Y4.k_2.a(this.searchQuery, channelListUiState.searchQuery) && this.showDeadChannels == channelListUiState.showDeadChannels && this.showNsfwChannels == channelListUiState.showNsfwChannels && this.showGuideOnlyChannels == channelListUiState.showGuideOnlyChannels && Y4.k_2.a(this.selectedCategoryId, channelListUiState.selectedCategoryId) && Y4.k_2.a(this.collectionCategoryIds, channelListUiState.collectionCategoryIds) && this.browserCategorySelected == channelListUiState.browserCategorySelected && this.browserPageSize == channelListUiState.browserPageSize;
    }

    @Override
    public final int hashCode() {
        String str = this.selectedPlaylistId;
        // Fields are folded with a factor of 31 in constructor order, except that the category id
        // is added after the three flags; a null playlist or category id contributes 0.
        int combine = o.I.b(o.I.b(o.I.b(C.o_2.a((str == null ? 0 : str.hashCode()) * 31, 31, this.searchQuery), 31, this.showDeadChannels), 31, this.showNsfwChannels), 31, this.showGuideOnlyChannels);
        Long l = this.selectedCategoryId;
        return Integer.hashCode(this.browserPageSize) + o.I.b(C.o_2.b(this.collectionCategoryIds, (combine + (l != null ? l.hashCode() : 0)) * 31, 31), 31, this.browserCategorySelected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelListUiState(selectedPlaylistId=");
        sb.append(this.selectedPlaylistId);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", showDeadChannels=");
        sb.append(this.showDeadChannels);
        sb.append(", showNsfwChannels=");
        sb.append(this.showNsfwChannels);
        sb.append(", showGuideOnlyChannels=");
        sb.append(this.showGuideOnlyChannels);
        sb.append(", selectedCategoryId=");
        sb.append(this.selectedCategoryId);
        sb.append(", collectionCategoryIds=");
        sb.append(this.collectionCategoryIds);
        sb.append(", browserCategorySelected=");
        sb.append(this.browserCategorySelected);
        sb.append(", browserPageSize=");
        return C.o_2.l(sb, this.browserPageSize, ")");
    }
}
