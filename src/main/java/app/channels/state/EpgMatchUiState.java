package app.channels.state;

import J3.ChannelStats;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

/**
 * selectedChannel, matchStats, countryHint and message may be null, and hashCode maps null to 0.
 * The other object fields go through Y4.k_2.f in the constructor.
 */
public final class EpgMatchUiState {

    public final List channels;
    public final ChannelEntity selectedChannel;
    public final ChannelStats matchStats;
    public final String searchQuery;
    public final List searchResults;
    public final List guideCandidates;
    public final int searchPage;
    public final String countryHint;
    public final boolean allRegions;
    public final int queuePage;
    public final boolean hasNextQueuePage;
    public final boolean isLoading;
    public final String message;
    public final EpgFilter activeFilter;

    /**
     * A new field has to be added to this constructor and also to copy$default, equals, hashCode
     * and toString.
     */
    public EpgMatchUiState(List channels, ChannelEntity channelEntity, ChannelStats channelStats, String searchQuery, List list, List guideCandidates, int i, String str, boolean z, int i2, boolean z2, boolean z3, String str2, EpgFilter epgFilter) {
        Y4.k_2.f("channels", channels);
        Y4.k_2.f("searchQuery", searchQuery);
        Y4.k_2.f("searchResults", list);
        Y4.k_2.f("guideCandidates", guideCandidates);
        Y4.k_2.f("activeFilter", epgFilter);
        this.channels = channels;
        this.selectedChannel = channelEntity;
        this.matchStats = channelStats;
        this.searchQuery = searchQuery;
        this.searchResults = list;
        this.guideCandidates = guideCandidates;
        this.searchPage = i;
        this.countryHint = str;
        this.allRegions = z;
        this.queuePage = i2;
        this.hasNextQueuePage = z2;
        this.isLoading = z3;
        this.message = str2;
        this.activeFilter = epgFilter;
    }

    // Each set bit in the mask keeps the current value of the matching field; countryHint is always kept.
    public static EpgMatchUiState copy$default(EpgMatchUiState epgMatchUiState, List list, ChannelEntity channelEntity, ChannelStats channelStats, String str, L4.v_2 list2, List list3, int i, boolean z, int i2, boolean z2, boolean z3, String str2, EpgFilter epgFilter, int i3) {
        // Mask bits in order: 1 channels, 2 selectedChannel, 4 matchStats, 8 searchQuery, 16
        // searchResults, 32 guideCandidates, 64 searchPage, 256 allRegions, 512 queuePage, 1024
        // hasNextQueuePage, 2048 isLoading, 4096 message, 8192 activeFilter.
        List list4 = (i3 & 1) != 0 ? epgMatchUiState.channels : list;
        ChannelEntity selectedChannel = (i3 & 2) != 0 ? epgMatchUiState.selectedChannel : channelEntity;
        ChannelStats matchStats = (i3 & 4) != 0 ? epgMatchUiState.matchStats : channelStats;
        String searchQuery = (i3 & 8) != 0 ? epgMatchUiState.searchQuery : str;
        List list5 = (i3 & 16) != 0 ? epgMatchUiState.searchResults : list2;
        List list6 = (i3 & 32) != 0 ? epgMatchUiState.guideCandidates : list3;
        int i4 = (i3 & 64) != 0 ? epgMatchUiState.searchPage : i;
        // Bit 128 is never read. Passing it or leaving it out gives the same result.
        String countryHint = epgMatchUiState.countryHint;
        boolean allRegions = (i3 & 256) != 0 ? epgMatchUiState.allRegions : z;
        int queuePage = (i3 & 512) != 0 ? epgMatchUiState.queuePage : i2;
        boolean hasNextQueuePage = (i3 & 1024) != 0 ? epgMatchUiState.hasNextQueuePage : z2;
        boolean z4 = (i3 & 2048) != 0 ? epgMatchUiState.isLoading : z3;
        String message2 = (i3 & 4096) != 0 ? epgMatchUiState.message : str2;
        EpgFilter activeFilter = (i3 & 8192) != 0 ? epgMatchUiState.activeFilter : epgFilter;
        epgMatchUiState.getClass();
        Y4.k_2.f("channels", list4);
        Y4.k_2.f("searchQuery", searchQuery);
        Y4.k_2.f("searchResults", list5);
        Y4.k_2.f("guideCandidates", list6);
        Y4.k_2.f("activeFilter", activeFilter);
        return new EpgMatchUiState(list4, selectedChannel, matchStats, searchQuery, list5, list6, i4, countryHint, allRegions, queuePage, hasNextQueuePage, z4, message2, activeFilter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgMatchUiState)) {
            return false;
        }
        EpgMatchUiState epgMatchUiState = (EpgMatchUiState) obj;
        // activeFilter is compared by reference and the other object fields through Y4.k_2.a. All
        // fourteen fields take part.
        return Y4.k_2.a(this.channels, epgMatchUiState.channels) && Y4.k_2.a(this.selectedChannel, epgMatchUiState.selectedChannel) && Y4.k_2.a(this.matchStats, epgMatchUiState.matchStats) && Y4.k_2.a(this.searchQuery, epgMatchUiState.searchQuery) && Y4.k_2.a(this.searchResults, epgMatchUiState.searchResults) && Y4.k_2.a(this.guideCandidates, epgMatchUiState.guideCandidates) && this.searchPage == epgMatchUiState.searchPage && Y4.k_2.a(this.countryHint, epgMatchUiState.countryHint) && this.allRegions == epgMatchUiState.allRegions && this.queuePage == epgMatchUiState.queuePage && this.hasNextQueuePage == epgMatchUiState.hasNextQueuePage && this.isLoading == epgMatchUiState.isLoading && Y4.k_2.a(this.message, epgMatchUiState.message) && this.activeFilter == epgMatchUiState.activeFilter;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, covering the same
        // fields as equals. Objects that are equal therefore hash alike.
        int channelsHash = this.channels.hashCode() * 31;
        ChannelEntity channelEntity = this.selectedChannel;
        int selectedHash = (channelsHash + (channelEntity == null ? 0 : channelEntity.hashCode())) * 31;
        ChannelStats channelStats = this.matchStats;
        int queryHash = C.o_2.a((selectedHash + (channelStats == null ? 0 : channelStats.hashCode())) * 31, 31, this.searchQuery);
        int resultsHash = Y0.a_2.e(this.searchResults, queryHash, 31);
        int candidatesHash = Y0.a_2.e(this.guideCandidates, resultsHash, 31);
        int pageHash = p.h_2.a(this.searchPage, candidatesHash, 31);
        String str = this.countryHint;
        int regionsHash = o.I.b((pageHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.allRegions);
        int flagsHash = o.I.b(o.I.b(p.h_2.a(this.queuePage, regionsHash, 31), 31, this.hasNextQueuePage), 31, this.isLoading);
        String str2 = this.message;
        int iC = (flagsHash + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.activeFilter.hashCode() + iC;
    }

    @Override
    public final String toString() {
        return "EpgMatchUiState(channels=" + this.channels + ", selectedChannel=" + this.selectedChannel + ", matchStats=" + this.matchStats + ", searchQuery=" + this.searchQuery + ", searchResults=" + this.searchResults + ", guideCandidates=" + this.guideCandidates + ", searchPage=" + this.searchPage + ", countryHint=" + this.countryHint + ", allRegions=" + this.allRegions + ", queuePage=" + this.queuePage + ", hasNextQueuePage=" + this.hasNextQueuePage + ", isLoading=" + this.isLoading + ", message=" + this.message + ", activeFilter=" + this.activeFilter + ")";
    }
}
