/*
 * Immutable snapshot of the EPG matching screen, made of fourteen public final fields, a
 * constructor that rejects null for five object fields, a mask-driven copy that rebuilds a state
 * with chosen fields swapped, and value-based equals, hashCode and toString over every field.
 * Because the fields are final, each change means building a new instance, as copy$default does. A
 * field added here has to be threaded through the constructor, copy$default, equals, hashCode and
 * toString in the same position.
 */
package app.channels.state;

import com.syrora.data.epg.MatchStats;
import com.syrora.ui.epg.MatchQueueFilter;
import app.billing.PlayBillingHelpers;
import app.download.EpgGuideCandidate;
import app.settings.HashCombiner;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

/**
 * selectedChannel, matchStats, countryHint and message may be null, and hashCode maps null to 0.
 * The other object fields go through a null check in the constructor.
 */
public final class EpgMatchUiState {

    /**
     * Never null after construction, so hashCode calls its hashCode directly.
     */
    public final List<ChannelEntity> channels;
    public final ChannelEntity selectedChannel;
    public final MatchStats matchStats;
    /**
     * Set by EpgMatchViewModel.searchGuides; there, a value shorter than two characters empties
     * searchResults and launches no search.
     */
    public final String searchQuery;
    public final List searchResults;
    /**
     * Emptied at the start of every searchGuides call, before any new search runs.
     */
    public final List<EpgGuideCandidate> guideCandidates;
    /**
     * Page index handed to searchGuides; the dialog enables its previous control only when this is
     * above 0.
     */
    public final int searchPage;
    /**
     * copy$default never replaces this, so it stays as the view model's constructor set it;
     * searchGuides uses it as the region unless allRegions is true.
     */
    public final String countryHint;
    public final boolean allRegions;
    /**
     * stepPage clamps this at 0, so it never goes negative through that path.
     */
    public final int queuePage;
    /**
     * When false, stepPage ignores forward steps.
     */
    public final boolean hasNextQueuePage;
    public final boolean isLoading;
    public final String message;
    /**
     * Starts as MatchQueueFilter.ALL in the view model and is hashed directly because null is
     * rejected.
     */
    public final MatchQueueFilter activeFilter;

    /**
     * Arguments are positional in field order, and copy$default and the view model both pass all
     * fourteen that way; swapping two same-typed arguments, such as the two ints or the booleans,
     * would silently put values in the wrong fields.
     */
    public EpgMatchUiState(List channels, ChannelEntity channelEntity, MatchStats channelStats, String searchQuery, List list, List guideCandidates, int i, String str, boolean z, int i2, boolean z2, boolean z3, String str2, MatchQueueFilter epgFilter) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(list, "searchResults");
        Intrinsics.checkNotNullParameter(guideCandidates, "guideCandidates");
        Intrinsics.checkNotNullParameter(epgFilter, "activeFilter");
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
    public static EpgMatchUiState copy$default(EpgMatchUiState epgMatchUiState, List list, ChannelEntity channelEntity, MatchStats channelStats, String str, List list2, List list3, int i, boolean z, int i2, boolean z2, boolean z3, String str2, MatchQueueFilter epgFilter, int i3) {
        // Bit per field: channels 1, selectedChannel 2, matchStats 4, searchQuery 8, searchResults
        // 16, guideCandidates 32, searchPage 64, allRegions 256, queuePage 512, hasNextQueuePage
        // 1024, isLoading 2048, message 4096, activeFilter 8192; bit 128 is never read. Example:
        // mask 15869 sets every bit except 2 and 512, so only selectedChannel and queuePage take
        // the passed arguments.
        List list4 = (i3 & 1) != 0 ? epgMatchUiState.channels : list;
        ChannelEntity selectedChannel = (i3 & 2) != 0 ? epgMatchUiState.selectedChannel : channelEntity;
        MatchStats matchStats = (i3 & 4) != 0 ? epgMatchUiState.matchStats : channelStats;
        String searchQuery = (i3 & 8) != 0 ? epgMatchUiState.searchQuery : str;
        List list5 = (i3 & 16) != 0 ? epgMatchUiState.searchResults : list2;
        List list6 = (i3 & 32) != 0 ? epgMatchUiState.guideCandidates : list3;
        int i4 = (i3 & 64) != 0 ? epgMatchUiState.searchPage : i;
        String countryHint = epgMatchUiState.countryHint;
        boolean allRegions = (i3 & 256) != 0 ? epgMatchUiState.allRegions : z;
        int queuePage = (i3 & 512) != 0 ? epgMatchUiState.queuePage : i2;
        boolean hasNextQueuePage = (i3 & 1024) != 0 ? epgMatchUiState.hasNextQueuePage : z2;
        boolean z4 = (i3 & 2048) != 0 ? epgMatchUiState.isLoading : z3;
        String message2 = (i3 & 4096) != 0 ? epgMatchUiState.message : str2;
        MatchQueueFilter activeFilter = (i3 & 8192) != 0 ? epgMatchUiState.activeFilter : epgFilter;
        epgMatchUiState.getClass();
        // These repeat the constructor's checks, so a cleared bit paired with a null argument for
        // a non-null field fails here.
        Intrinsics.checkNotNullParameter(list4, "channels");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(list5, "searchResults");
        Intrinsics.checkNotNullParameter(list6, "guideCandidates");
        Intrinsics.checkNotNullParameter(activeFilter, "activeFilter");
        return new EpgMatchUiState(list4, selectedChannel, matchStats, searchQuery, list5, list6, i4, countryHint, allRegions, queuePage, hasNextQueuePage, z4, message2, activeFilter);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality matters to MutableStateFlow: setting a value equal to the current one emits
        // nothing, and compareAndSet compares with equals, so a copy with identical contents does
        // not notify collectors.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgMatchUiState)) {
            return false;
        }
        EpgMatchUiState epgMatchUiState = (EpgMatchUiState) obj;
        // activeFilter is compared by reference and the other object fields through Intrinsics.areEqual. All
        // fourteen fields take part.
        return Intrinsics.areEqual(this.channels, epgMatchUiState.channels) && Intrinsics.areEqual(this.selectedChannel, epgMatchUiState.selectedChannel) && Intrinsics.areEqual(this.matchStats, epgMatchUiState.matchStats) && Intrinsics.areEqual(this.searchQuery, epgMatchUiState.searchQuery) && Intrinsics.areEqual(this.searchResults, epgMatchUiState.searchResults) && Intrinsics.areEqual(this.guideCandidates, epgMatchUiState.guideCandidates) && this.searchPage == epgMatchUiState.searchPage && Intrinsics.areEqual(this.countryHint, epgMatchUiState.countryHint) && this.allRegions == epgMatchUiState.allRegions && this.queuePage == epgMatchUiState.queuePage && this.hasNextQueuePage == epgMatchUiState.hasNextQueuePage && this.isLoading == epgMatchUiState.isLoading && Intrinsics.areEqual(this.message, epgMatchUiState.message) && this.activeFilter == epgMatchUiState.activeFilter;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order as in equals, multiplying the running value by 31
        // between fields; nullable fields add 0 when null, while channels and activeFilter are
        // hashed directly because the constructor rejects null for them.
        int channelsHash = this.channels.hashCode() * 31;
        ChannelEntity channelEntity = this.selectedChannel;
        int selectedHash = (channelsHash + (channelEntity == null ? 0 : channelEntity.hashCode())) * 31;
        MatchStats channelStats = this.matchStats;
        // searchQuery, both lists and the three booleans pass through helper combiners that take
        // the running value and the multiplier 31 and feed the next step, so reordering these
        // calls changes the result.
        int queryHash = HashCombiner.combine((selectedHash + (channelStats == null ? 0 : channelStats.hashCode())) * 31, 31, this.searchQuery);
        int resultsHash = PlayBillingHelpers.hashList(this.searchResults, queryHash, 31);
        int candidatesHash = PlayBillingHelpers.hashList(this.guideCandidates, resultsHash, 31);
        int pageHash = (candidatesHash + Integer.hashCode(this.searchPage)) * 31;
        String str = this.countryHint;
        int regionsHash = HashUtil.combineBoolean((pageHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.allRegions);
        int flagsHash = HashUtil.combineBoolean(HashUtil.combineBoolean((regionsHash + Integer.hashCode(this.queuePage)) * 31, 31, this.hasNextQueuePage), 31, this.isLoading);
        String str2 = this.message;
        int iC = (flagsHash + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.activeFilter.hashCode() + iC;
    }

    @Override
    public final String toString() {
        // Lists all fourteen fields in declaration order; keep it in step with the constructor
        // when fields change.
        return "EpgMatchUiState(channels=" + this.channels + ", selectedChannel=" + this.selectedChannel + ", matchStats=" + this.matchStats + ", searchQuery=" + this.searchQuery + ", searchResults=" + this.searchResults + ", guideCandidates=" + this.guideCandidates + ", searchPage=" + this.searchPage + ", countryHint=" + this.countryHint + ", allRegions=" + this.allRegions + ", queuePage=" + this.queuePage + ", hasNextQueuePage=" + this.hasNextQueuePage + ", isLoading=" + this.isLoading + ", message=" + this.message + ", activeFilter=" + this.activeFilter + ")";
    }
}
