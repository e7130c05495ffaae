/*
 * Adapts stored screen values into one call to HomeScreenKt.EpgSearchResults: invoked with two
 * arguments, it casts the first to N.p_2 and forwards every stored field plus two derived ints. It
 * holds nothing beyond the values given to its constructor.
 */
package app.channels.state;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

public final class GuideSearchContent implements X4.e_2 {
    public final String searchQuery;
    public final int totalCount;

    public final List searchResults;
    public final X4.c_2 onChannelClick;
    public final X4.c_2 onSearchChange;
    public final X4.a_2 onDismiss;
    public final List guideCandidates;
    public final int searchPage;
    public final X4.c_2 onLoadMore;
    public final String message;
    public final ChannelEntity channel;
    public final boolean hasNextPage;
    public final X4.a_2 onRetry;
    public final int queuePage;

    /**
     * queuePage and totalCount are not forwarded as they are; they become the two trailing int
     * arguments after conversion in f.
     */
    public GuideSearchContent(ChannelEntity channel, String searchQuery, List searchResults, X4.c_2 onChannelClick, X4.c_2 onSearchChange, X4.a_2 onDismiss, List guideCandidates, int searchPage, X4.c_2 onLoadMore, String message, boolean hasNextPage, X4.a_2 onRetry, int queuePage, int totalCount) {
        this.channel = channel;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.onChannelClick = onChannelClick;
        this.onSearchChange = onSearchChange;
        this.onDismiss = onDismiss;
        this.guideCandidates = guideCandidates;
        this.searchPage = searchPage;
        this.onLoadMore = onLoadMore;
        this.message = message;
        this.hasNextPage = hasNextPage;
        this.onRetry = onRetry;
        this.queuePage = queuePage;
        this.totalCount = totalCount;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The second argument is only cast to Integer and dereferenced through getClass, so a null
        // or non-Integer value fails before anything renders.
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit before N.d_2.d0; for example 6 becomes 7, and 7 stays
        // 7.
        int i = N.d_2.d0(queuePage | 1);
        int i2 = N.d_2.d0(totalCount);
        boolean z = hasNextPage;
        X4.a_2 function0 = onRetry;
        // message, hasNextPage and onRetry fill positions ten to twelve, followed by composer and
        // the two derived ints.
        app.ui.home.HomeScreenKt.EpgSearchResults(channel, searchQuery, searchResults, onChannelClick, onSearchChange, onDismiss, guideCandidates, searchPage, onLoadMore, message, z, function0, composer, i, i2);
        return K4.A_2.a;
    }
}
