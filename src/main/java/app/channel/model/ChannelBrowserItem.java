/*
 * Holds one row of a channel browser list: a channel group, the channel id to play, total and
 * working source counts, and an optional quality name. Instances are immutable. copy builds a
 * changed row from an existing one, and qualityLabel turns the quality name into display text.
 * equals, hashCode and toString cover all five fields in declaration order.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

import app.layout.IntComparator;

import com.syrora.data.db.entity.ChannelGroupEntity;

/**
 * List row for one channel group with its source counts and the channel id to play.
 */
public final class ChannelBrowserItem {
    /**
     * hashCode calls group.hashCode() directly, so it needs a non-null group even though the
     * constructor does not check it.
     */
    public final ChannelGroupEntity group;
    public final String playableChannelId;
    public final int sourceCount;
    public final int workingSourceCount;
    /** Quality name mapped to a label by {@link #qualityLabel()}; may be null */
    public final String bestQuality;

    public ChannelBrowserItem(
            ChannelGroupEntity group,
            String playableChannelId,
            int sourceCount,
            int workingSourceCount,
            String bestQuality
    ) {
        this.group = group;
        this.playableChannelId = playableChannelId;
        this.sourceCount = sourceCount;
        this.workingSourceCount = workingSourceCount;
        this.bestQuality = bestQuality;
    }

    /** Copies {@code source}; bits 2, 8 and 16 of {@code mask} keep the source's own value for that field. */
    public static ChannelBrowserItem copy(ChannelBrowserItem source, ChannelGroupEntity group, String playableChannelId, int workingSourceCount, String bestQuality, int mask) {
        // Example: mask 18 (2 | 16) keeps the source's playableChannelId and bestQuality but takes
        // the passed workingSourceCount, while mask 0 takes all three arguments. sourceCount
        // always comes from source, and group always comes from the argument.
        String pid = (mask & 2) != 0 ? source.playableChannelId : playableChannelId;
        int wc = (mask & 8) != 0 ? source.workingSourceCount : workingSourceCount;
        String bq = (mask & 16) != 0 ? source.bestQuality : bestQuality;
        // The group check runs only after the masked fields are chosen, so a null group fails here
        // before any item is built.
        Intrinsics.checkNotNullParameter(group, "group");
        return new ChannelBrowserItem(group, pid, source.sourceCount, wc, bq);
    }

    public final String qualityLabel() {
        String q = bestQuality;
        if (q != null) {
            // The hashCode case only narrows the candidates. The equals test that follows confirms
            // the exact text, so a different string sharing a hash falls to break and gets the
            // empty label.
            switch (q.hashCode()) {
                case 69570:
                    if (q.equals("FHD")) return "FHD";
                    break;
                case 2300:
                    if (q.equals("HD")) return "HD";
                    break;
                case 2641:
                    if (q.equals("SD")) return "SD";
                    break;
                case 83985:
                    // UHD is the one name that is relabelled; FHD, HD and SD come back unchanged.
                    if (q.equals("UHD")) return "4K";
                    break;
            }
        }
        // Reached for null or any unlisted quality name, so callers get an empty label rather than
        // null.
        return "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelBrowserItem)) return false;
        ChannelBrowserItem other = (ChannelBrowserItem) o;
        ChannelGroupEntity otherGroup = other.group;
        if (!Intrinsics.areEqual(this.group, otherGroup)) return false;
        if (!Intrinsics.areEqual(playableChannelId, other.playableChannelId)) return false;
        if (sourceCount != other.sourceCount) return false;
        if (workingSourceCount != other.workingSourceCount) return false;
        if (!Intrinsics.areEqual(bestQuality, other.bestQuality)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = group.hashCode() * 31;
        String b = playableChannelId;
        int i2 = (i + (b == null ? 0 : b.hashCode())) * 31;
        // Each earlier step multiplies the running total by 31. The two counts are folded in
        // through IntComparator.combineInt, which is passed the same factor.
        int a = IntComparator.combineInt(sourceCount, i2, 31);
        int a2 = IntComparator.combineInt(workingSourceCount, a, 31);
        String e = bestQuality;
        return a2 + (e != null ? e.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("ChannelBrowserItem(group=").append(group).append(", playableChannelId=")
                .append(playableChannelId).append(", sourceCount=").append(sourceCount).append(", workingSourceCount=").append(workingSourceCount)
                .append(", bestQuality="), bestQuality, ")");
    }
}
