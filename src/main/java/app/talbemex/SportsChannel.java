/*
 * Immutable value for one broadcast channel listed on an event, made of id, name and country, with
 * equality, hashing and text form over all three fields.
 */
package app.talbemex;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class SportsChannel {

    public final String channelId;
    public final String name;
    public final String country;

    public SportsChannel(String channelId, String name, String country) {
        this.channelId = channelId;
        this.name = name;
        this.country = country;
    }

    /**
     * Equality accepts null fields because Intrinsics.areEqual treats two nulls as equal, while
     * hashCode dereferences channelId and country and throws on null; the parser fills all three
     * with getString.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsChannel)) {
            return false;
        }
        SportsChannel sportsChannel = (SportsChannel) obj;
        if (!Intrinsics.areEqual(channelId, sportsChannel.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, sportsChannel.name)) {
            return false;
        }
        return Intrinsics.areEqual(country, sportsChannel.country);
    }

    @Override
    public int hashCode() {
        int hashCodeChannelId = channelId.hashCode();
        return country.hashCode() + HashCombiner.combine(hashCodeChannelId * 31, 31, name);
    }

    /**
     * Produces text such as SportsChannel(channelId=7, name=A, country=B).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SportsChannel(channelId=");
        builder.append(this.channelId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", country=");
        return PlayBillingHelpers.appendTwo(builder, this.country, ")");
    }
}
