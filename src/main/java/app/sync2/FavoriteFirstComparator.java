/*
 * Orders channels by a base comparator, then breaks its ties by whether each channel's id is in
 * the favorite-id set.
 */
package app.sync2;

import app.vod.ChainedComparator;

import app.io.closeable.FlowUtils;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.Comparator;
import java.util.Set;

public final class FavoriteFirstComparator implements Comparator<ChannelEntity> {
    public final ChainedComparator baseComparator;
    public final Set<String> favoriteIds;

    public FavoriteFirstComparator(ChainedComparator comparator, Set<String> set) {
        this.baseComparator = comparator;
        this.favoriteIds = set;
    }

    @Override
    public final int compare(ChannelEntity channelEntity, ChannelEntity channelEntity2) {
        int compare = this.baseComparator.compare(channelEntity, channelEntity2);
        if (compare == 0) {
            // The channels are passed in swapped order, second one first, which reverses
            // compareBooleans' order for this tie-break.
            return FlowUtils.compareBooleans(this.favoriteIds.contains(channelEntity2.getId()), this.favoriteIds.contains(channelEntity.getId()));
        }
        return compare;
    }
}
