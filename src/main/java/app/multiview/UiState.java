/*
 * A snapshot of the multi-view screen: viewports, focus, channel picker, channel lists, playlist
 * data, NSFW ids, PIN session flag and connection warning. copy$default builds a new snapshot from
 * a bit mask, and the view model writes these copies into its state flow. equals, hashCode and
 * toString cover all thirteen fields.
 */
package app.multiview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.I;

import app.layout.h_2;

import C.o_2;

import Y0.a_2;

import Y4.Intrinsics;

public final class UiState {
    public final List channels;
    public final String connectionWarningText;
    public final List favoriteChannels;
    /**
     * Grid index of the focused viewport; row is index / 2 and column is index % 2.
     */
    public final int focusedIndex;
    public final boolean isChannelPickerVisible;
    /**
     * Ids whose playback may need parental PIN verification in playChannel.
     */
    public final Set nsfwChannelIds;
    public final boolean pinSessionVerified;
    /**
     * The viewport that playChannel writes a chosen channel into.
     */
    public final int pickerViewportIndex;
    public final String playlistId;
    public final Map playlistNameMap;
    public final List recentChannels;
    public final boolean showConnectionWarning;
    public final List viewports;

    public UiState(List list, int i, boolean z, int i2, List list2, List list3, List list4, String str, Map map, Set set, boolean z2, boolean z3, String str2) {
        // Every reference field must be non-null except playlistId.
        Intrinsics.f("viewports", list);
        Intrinsics.f("channels", list2);
        Intrinsics.f("favoriteChannels", list3);
        Intrinsics.f("recentChannels", list4);
        Intrinsics.f("playlistNameMap", map);
        Intrinsics.f("nsfwChannelIds", set);
        Intrinsics.f("connectionWarningText", str2);
        this.viewports = list;
        this.focusedIndex = i;
        this.isChannelPickerVisible = z;
        this.pickerViewportIndex = i2;
        this.channels = list2;
        this.favoriteChannels = list3;
        this.recentChannels = list4;
        this.playlistId = str;
        this.playlistNameMap = map;
        this.nsfwChannelIds = set;
        this.pinSessionVerified = z2;
        this.showConnectionWarning = z3;
        this.connectionWarningText = str2;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument. Bits run in
     * constructor order: 1 viewports, 2 focusedIndex, 4 picker visible, 8 picker index, 16
     * channels, 32 favorites, 64 recents, 128 playlistId, 256 name map, 512 NSFW ids, 1024 PIN
     * flag, 2048 warning flag, 4096 warning text. For example, 6143 sets every bit except 2048, so
     * only showConnectionWarning comes from the argument.
     */
    public static /* synthetic */ UiState copy$default(UiState uiState, ArrayList arrayList, int i, boolean z, int i2, List list, List list2, ArrayList arrayList2, String str, Map map, Set set, boolean z2, boolean z3, String str2, int i3) {
        return new UiState((i3 & 1) != 0 ? uiState.viewports : arrayList, (i3 & 2) != 0 ? uiState.focusedIndex : i, (i3 & 4) != 0 ? uiState.isChannelPickerVisible : z, (i3 & 8) != 0 ? uiState.pickerViewportIndex : i2, (i3 & 16) != 0 ? uiState.channels : list, (i3 & 32) != 0 ? uiState.favoriteChannels : list2, (i3 & 64) != 0 ? uiState.recentChannels : arrayList2, (i3 & 128) != 0 ? uiState.playlistId : str, (i3 & 256) != 0 ? uiState.playlistNameMap : map, (i3 & 512) != 0 ? uiState.nsfwChannelIds : set, (i3 & 1024) != 0 ? uiState.pinSessionVerified : z2, (i3 & 2048) != 0 ? uiState.showConnectionWarning : z3, (i3 & 4096) != 0 ? uiState.connectionWarningText : str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // Snapshots are equal only if all thirteen fields match, with lists, map and set compared
        // by their own equals.
        if (!Intrinsics.areEqual(this.viewports, uiState.viewports) || this.focusedIndex != uiState.focusedIndex || this.isChannelPickerVisible != uiState.isChannelPickerVisible || this.pickerViewportIndex != uiState.pickerViewportIndex || !Intrinsics.areEqual(this.channels, uiState.channels) || !Intrinsics.areEqual(this.favoriteChannels, uiState.favoriteChannels) || !Intrinsics.areEqual(this.recentChannels, uiState.recentChannels) || !Intrinsics.areEqual(this.playlistId, uiState.playlistId) || !Intrinsics.areEqual(this.playlistNameMap, uiState.playlistNameMap) || !Intrinsics.areEqual(this.nsfwChannelIds, uiState.nsfwChannelIds) || this.pinSessionVerified != uiState.pinSessionVerified || this.showConnectionWarning != uiState.showConnectionWarning || !Intrinsics.areEqual(this.connectionWarningText, uiState.connectionWarningText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order through h_2.a, I.b, a_2.e and o_2.b, each given
        // the multiplier 31, starting from the viewports hash times 31.
        int iHashInt = h_2.a(this.focusedIndex, this.viewports.hashCode() * 31, 31);
        int iHashBool = I.b(iHashInt, 31, this.isChannelPickerVisible);
        int iHashInt2 = h_2.a(this.pickerViewportIndex, iHashBool, 31);
        int iHashList = a_2.e(this.recentChannels, a_2.e(this.favoriteChannels, a_2.e(this.channels, iHashInt2, 31), 31), 31);
        String str = this.playlistId;
        // A null playlistId contributes 0. The name map hash is added to the running value times
        // 31, and the sum is multiplied by 31 again.
        int iHashCode = (this.playlistNameMap.hashCode() + ((iHashList + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        int iHashSet = o_2.b(this.nsfwChannelIds, iHashCode, 31);
        int iHashBool2 = I.b(I.b(iHashSet, 31, this.pinSessionVerified), 31, this.showConnectionWarning);
        // The warning text hash is added last, with no further multiply.
        return this.connectionWarningText.hashCode() + iHashBool2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(viewports=");
        sb.append(this.viewports);
        sb.append(", focusedIndex=");
        sb.append(this.focusedIndex);
        sb.append(", isChannelPickerVisible=");
        sb.append(this.isChannelPickerVisible);
        sb.append(", pickerViewportIndex=");
        sb.append(this.pickerViewportIndex);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", favoriteChannels=");
        sb.append(this.favoriteChannels);
        sb.append(", recentChannels=");
        sb.append(this.recentChannels);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", playlistNameMap=");
        sb.append(this.playlistNameMap);
        sb.append(", nsfwChannelIds=");
        sb.append(this.nsfwChannelIds);
        sb.append(", pinSessionVerified=");
        sb.append(this.pinSessionVerified);
        sb.append(", showConnectionWarning=");
        sb.append(this.showConnectionWarning);
        sb.append(", connectionWarningText=");
        return a_2.q(sb, this.connectionWarningText, ")");
    }
}
