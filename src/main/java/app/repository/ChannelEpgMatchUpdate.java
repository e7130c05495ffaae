/*
 * Immutable pair of a channel id and an EPG id; equals, hashCode and toString are all derived from
 * the two ids.
 */
package app.repository;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

public final class ChannelEpgMatchUpdate {
    public final String channelId;
    public final String epgId;

    public ChannelEpgMatchUpdate(String channelId, String epgId) {
        this.channelId = channelId;
        this.epgId = epgId;
    }

    // The match confidence is fixed at 1.0, so it takes part in equals, hashCode and toString as a constant.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelEpgMatchUpdate)) {
            return false;
        }
        ChannelEpgMatchUpdate channelEpgMatchUpdate = (ChannelEpgMatchUpdate) other;
        // Y4.k_2.a is applied to each id pair. The float comparison of 1.0 with itself always
        // gives 0, so that term never makes two instances unequal.
        return Y4.k_2.a(this.channelId, channelEpgMatchUpdate.channelId) && Y4.k_2.a(this.epgId, channelEpgMatchUpdate.epgId) && Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        // channelId.hashCode() is called directly, so a null channelId throws here, while epgId is
        // handed to HashCombiner.combine as an object.
        return Float.hashCode(1.0f) + HashCombiner.combine(this.channelId.hashCode() * 31, 31, this.epgId);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ChannelEpgMatchUpdate(channelId=");
        stringBuilder.append(this.channelId);
        stringBuilder.append(", epgId=");
        return PlayBillingHelpers.appendAndBuild(stringBuilder, this.epgId, ", confidence=1.0)");
    }
}
