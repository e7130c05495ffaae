/*
 * A comparator that ranks items by where they appear in a given order list. The kind chooses the
 * item type and how a match is found: by bucket key, by the string itself, by a channel browser
 * item's channel and playlist ids, or by a channel's id. It returns only the position comparison,
 * so items at equal positions are left for a following comparator to split.
 */
package app.vod;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ChannelWithOverrides;
import app.regional.RegionalChoice;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class BucketOrderComparator implements Comparator {
    public final int kind;
    public final List order;

    public BucketOrderComparator(int n, List list) {
        this.kind = n;
        this.order = list;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.kind) {
        case 0: {
            // Keys missing from the order get Integer.MAX_VALUE and sort after every listed key.
            // For example, with order [a, b], keys b and x give 1 against MAX_VALUE, so b comes
            // first; two missing keys tie.
            int n = this.order.indexOf(((VodCategoryBucket) t).key);
            if (n < 0) {
                n = Integer.MAX_VALUE;
            }
            Integer n2 = n;
            n = this.order.indexOf(((VodCategoryBucket) t2).key);
            if (n < 0) {
                n = Integer.MAX_VALUE;
            }
            return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) n2, (Comparable) n);
        }
        case 1: {
            // Same rule as kind 0, applied to the strings themselves.
            int n = this.order.indexOf((String) t);
            if (n < 0) {
                n = Integer.MAX_VALUE;
            }
            int other = this.order.indexOf((String) t2);
            return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) Integer.valueOf(n), (Comparable) Integer.valueOf(other < 0 ? Integer.MAX_VALUE : other));
        }
        case 2: {
            ChannelBrowserItem first = (ChannelBrowserItem) t;
            Iterator iterator = this.order.iterator();
            int firstIndex = 0;
            int secondIndex;
            // Position of the first item's choice, or -1 when it has none
            while (true) {
                boolean hasNext = iterator.hasNext();
                // secondIndex is reset to -1 here, so it already holds the no-match value if the
                // later search for the second item finds nothing.
                secondIndex = -1;
                if (!hasNext) {
                    firstIndex = -1;
                    break;
                }
                RegionalChoice regionalChoice = (RegionalChoice) iterator.next();
                // A choice matches only when both its channel id and its playlist id equal the
                // item's. The same channel from another playlist does not match.
                if (Intrinsics.areEqual(regionalChoice.channelId, first.playableChannelId)) {
                    String playlistId = first.group.getPlaylistId();
                    if (Intrinsics.areEqual(regionalChoice.playlistId, playlistId)) {
                        break;
                    }
                }
                firstIndex++;
            }
            Integer firstPosition = firstIndex;
            ChannelBrowserItem second = (ChannelBrowserItem) t2;
            int i = 0;
            for (RegionalChoice regionalChoice : (List<RegionalChoice>) this.order) {
                if (Intrinsics.areEqual(regionalChoice.channelId, second.playableChannelId)) {
                    String playlistId = second.group.getPlaylistId();
                    if (Intrinsics.areEqual(regionalChoice.playlistId, playlistId)) {
                        secondIndex = i;
                        break;
                    }
                }
                i++;
            }
            // Unlike kinds 0 and 1, an item with no matching choice keeps -1 and sorts before
            // every matched item. For example, positions -1 and 2 put the unmatched item first.
            return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) firstPosition, (Comparable) secondIndex);
        }
        default: {
            // Compares the raw indexOf of each channel id. Ids absent from the order get -1 and
            // sort ahead of listed ones.
            return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) this.order.indexOf(((ChannelWithOverrides) t).channel.getId()), (Comparable) this.order.indexOf(((ChannelWithOverrides) t2).channel.getId()));
        }
        }
    }

}
