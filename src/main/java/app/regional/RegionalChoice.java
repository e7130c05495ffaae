/*
 * Immutable record of one saved choice, linking a service to a playlist channel with an optional
 * custom name and category. RegionalUtils.parseChoices creates these from stored JSON; equals,
 * hashCode and toString cover all five fields.
 */
package app.regional;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class RegionalChoice {
    public final String serviceId;
    public final String playlistId;
    public final String channelId;
    public final String customName;
    public final String customCategory;

    /**
     * serviceId, playlistId and channelId must be non-null; customName and customCategory may be
     * null, which parseChoices uses for blank names and unknown categories.
     */
    public RegionalChoice(String serviceId, String playlistId, String channelId, String customName, String customCategory) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.serviceId = serviceId;
        this.playlistId = playlistId;
        this.channelId = channelId;
        this.customName = customName;
        this.customCategory = customCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalChoice)) {
            return false;
        }
        RegionalChoice regionalChoice = (RegionalChoice) obj;
        return Intrinsics.areEqual(this.serviceId, regionalChoice.serviceId) && Intrinsics.areEqual(this.playlistId, regionalChoice.playlistId) && Intrinsics.areEqual(this.channelId, regionalChoice.channelId) && Intrinsics.areEqual(this.customName, regionalChoice.customName) && Intrinsics.areEqual(this.customCategory, regionalChoice.customCategory);
    }

    @Override
    public final int hashCode() {
        int result = HashCombiner.combine(HashCombiner.combine(this.serviceId.hashCode() * 31, 31, this.playlistId), 31, this.channelId);
        String name = this.customName;
        // customName's hash, or 0 when null, is added and the sum is multiplied by 31 before
        // customCategory's hash, or 0, is added, so swapping the two values usually changes the
        // hash.
        int hashCode = (result + (name == null ? 0 : name.hashCode())) * 31;
        String category = this.customCategory;
        return hashCode + (category != null ? category.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegionalChoice(serviceId=");
        sb.append(this.serviceId);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", customName=");
        sb.append(this.customName);
        sb.append(", customCategory=");
        return PlayBillingHelpers.appendTwo(sb, this.customCategory, ")");
    }
}
