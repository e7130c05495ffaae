/*
 * Pairs one channel group with its source rows and an optional preferred channel, and decides
 * which channel id should play for the group. resolvePlayableChannelId works through three
 * fallbacks in order: the preferred channel, then the best candidate source by quality, then a
 * source chosen from the full list. equals and hashCode compare the group, the source list and the
 * preferred channel.
 */
package app.channel.model;

import Y4.Intrinsics;

import L4.n_2;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelGroupWithSources {
    public final ChannelGroupEntity group;
    public final ArrayList<ChannelGroupSourceEntity> sources;
    public final ChannelEntity preferredChannel;

    public ChannelGroupWithSources(ChannelGroupEntity group, ArrayList<ChannelGroupSourceEntity> sources, ChannelEntity preferredChannel) {
        Intrinsics.f("sources", sources);
        this.group = group;
        this.sources = sources;
        this.preferredChannel = preferredChannel;
    }

    /**
     * The preferred channel's id if set, else the highest-quality source not marked as broken,
     * else the fallback source picked from all sources.
     */
    public final String resolvePlayableChannelId() {
        String channelId;
        ChannelEntity preferredChannel = this.preferredChannel;
        // A preferred channel whose getId() is null does not end the search; control falls through
        // to the sources.
        if (preferredChannel != null && (channelId = preferredChannel.getId()) != null) {
            return channelId;
        }
        ArrayList arrayList = new ArrayList();
        // Builds the candidate list from this.sources in their existing order, and that order
        // decides ties in the scan below.
        for (Object obj : this.sources) {
            ChannelGroupSourceEntity source = (ChannelGroupSourceEntity) obj;
            if (!Intrinsics.a(source.isWorking(), Boolean.FALSE)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        Object obj2 = null;
        // An empty candidate list leaves best null and sends the lookup to the fallback over all
        // sources.
        if (!it.hasNext()) {
            obj2 = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                // Scans for the highest quality ordinal. The swap needs a strictly greater
                // ordinal, so the earliest source wins a tie. Example: ordinals 1, 2, 2 select the
                // second source.
                int m = ((ChannelGroupSourceEntity) next).getQuality().ordinal();
                do {
                    Object next2 = it.next();
                    int m2 = ((ChannelGroupSourceEntity) next2).getQuality().ordinal();
                    if (m < m2) {
                        next = next2;
                        m = m2;
                    }
                } while (it.hasNext());
            }
            obj2 = next;
        }
        ChannelGroupSourceEntity best = (ChannelGroupSourceEntity) obj2;
        if (best != null) {
            channelId = best.getChannelId();
        } else {
            ChannelGroupSourceEntity channelGroupSourceEntity3 = (ChannelGroupSourceEntity) n_2.N0(this.sources);
            // Yields null when n_2.N0 gives no source, so callers must handle a group with no
            // playable id.
            channelId = channelGroupSourceEntity3 != null ? channelGroupSourceEntity3.getChannelId() : null;
        }
        return channelId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelGroupWithSources)) return false;
        ChannelGroupWithSources other = (ChannelGroupWithSources) o;
        ChannelGroupEntity otherGroup = other.group;
        if (!this.group.equals(otherGroup)) return false;
        if (!Intrinsics.a(sources, other.sources)) return false;
        if (!Intrinsics.a(preferredChannel, other.preferredChannel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // group and sources are hashed without a null guard, so both must be non-null; only
        // preferredChannel adds 0 when null.
        int i = group.hashCode() * 31;
        int i2 = (sources.hashCode() + i) * 31;
        ChannelEntity channelEntity = preferredChannel;
        return i2 + (channelEntity == null ? 0 : channelEntity.hashCode());
    }

    @Override
    public final String toString() {
        return "ChannelGroupWithSources(group=" + group + ", sources=" + sources + ", preferredChannel=" + preferredChannel + ")";
    }
}
