/*
 * Holds what one channel guide row shows: a group id, a required display name, an optional logo
 * URL and EPG id, and the channel id to play. The constructor takes groupId last even though that
 * field is declared first, so callers must pass arguments in the constructor's order.
 */
package app.channel.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class ChannelGuideRow {
    public final long groupId;
    public final String displayName;
    public final String logoUrl;
    public final String epgId;
    public final String playableChannelId;

    public ChannelGuideRow(String displayName, String logoUrl, String epgId, String playableChannelId, long groupId) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.groupId = groupId;
        this.displayName = displayName;
        this.logoUrl = logoUrl;
        this.epgId = epgId;
        this.playableChannelId = playableChannelId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelGuideRow)) return false;
        ChannelGuideRow other = (ChannelGuideRow) o;
        long otherGroupId = other.groupId;
        // groupId is compared first as a primitive. The strings then use Intrinsics.areEqual,
        // which counts two nulls as equal.
        if (this.groupId != otherGroupId) return false;
        if (!Intrinsics.areEqual(displayName, other.displayName)) return false;
        if (!Intrinsics.areEqual(logoUrl, other.logoUrl)) return false;
        if (!Intrinsics.areEqual(epgId, other.epgId)) return false;
        if (!Intrinsics.areEqual(playableChannelId, other.playableChannelId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the group id and multiplies the running total by 31 before each
        // next field. The three nullable strings add 0 when null.
        int a = HashCombiner.combine(Long.hashCode(this.groupId) * 31, 31, displayName);
        String c = logoUrl;
        int i = (a + (c == null ? 0 : c.hashCode())) * 31;
        String d = epgId;
        int i2 = (i + (d == null ? 0 : d.hashCode())) * 31;
        String e = playableChannelId;
        return i2 + (e != null ? e.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("ChannelGuideRow(groupId=").append(groupId).append(", displayName=").append(displayName)
                .append(", logoUrl=").append(logoUrl).append(", epgId=").append(epgId).append(", playableChannelId="), playableChannelId, ")");
    }
}
