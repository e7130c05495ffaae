/*
 * Pairs a channel with its per-channel user overrides: name, hidden and favourite flags, display
 * order, EPG id and time zone offset in minutes. Every override field is nullable. getDisplayName
 * and getEffectiveEpgId use the override when it is set and otherwise the channel's own value.
 * withFavorite builds a changed copy, and equals, hashCode and toString cover all seven fields.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelWithOverrides {
    /**
     * getDisplayName, getEffectiveEpgId and hashCode dereference this without a null check, so it
     * must be non-null.
     */
    public final ChannelEntity channel;
    public final String customName;
    public final Boolean isHidden;
    public final Boolean isFavorite;
    public final Integer displayOrder;
    public final String customEpgId;
    public final Integer timezoneOffsetMinutes;

    public ChannelWithOverrides(ChannelEntity channel, String customName, Boolean isHidden, Boolean isFavorite, Integer displayOrder, String customEpgId, Integer timezoneOffsetMinutes) {
        this.channel = channel;
        this.customName = customName;
        this.isHidden = isHidden;
        this.isFavorite = isFavorite;
        this.displayOrder = displayOrder;
        this.customEpgId = customEpgId;
        this.timezoneOffsetMinutes = timezoneOffsetMinutes;
    }

    public static ChannelWithOverrides withFavorite(ChannelWithOverrides other, Boolean favorite) {
        // Reuses every other field reference from other, including the same channel object.
        // Passing null gives a copy whose isFavorite is null.
        return new ChannelWithOverrides(other.channel, other.customName, other.isHidden, favorite, other.displayOrder, other.customEpgId, other.timezoneOffsetMinutes);
    }

    public final String getDisplayName() {
        String str = this.customName;
        // Only null falls back to the channel's name; any non-null customName wins.
        return str == null ? this.channel.getName() : str;
    }

    public final String getEffectiveEpgId() {
        String str = this.customEpgId;
        // Same rule as the display name: customEpgId wins whenever it is non-null, and otherwise
        // the channel's EPG id is returned.
        return str == null ? this.channel.getEpgId() : str;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelWithOverrides)) return false;
        ChannelWithOverrides other = (ChannelWithOverrides) o;
        ChannelEntity otherChannel = other.channel;
        if (!Intrinsics.areEqual(this.channel,  otherChannel)) return false;
        if (!Intrinsics.areEqual(customName,  other.customName)) return false;
        if (!Intrinsics.areEqual(isHidden,  other.isHidden)) return false;
        if (!Intrinsics.areEqual(isFavorite,  other.isFavorite)) return false;
        if (!Intrinsics.areEqual(displayOrder,  other.displayOrder)) return false;
        if (!Intrinsics.areEqual(customEpgId,  other.customEpgId)) return false;
        if (!Intrinsics.areEqual(timezoneOffsetMinutes,  other.timezoneOffsetMinutes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with factor 31, and each null override adds 0.
        // Example: with all overrides null, the result is channel.hashCode() multiplied by 31 six
        // times.
        int i = channel.hashCode() * 31;
        String str = this.customName;
        int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isHidden;
        int i3 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isFavorite;
        int i4 = (i3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Integer num = this.displayOrder;
        int i5 = (i4 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.customEpgId;
        int i6 = (i5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.timezoneOffsetMinutes;
        return i6 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChannelWithOverrides(channel=" + this.channel + ", customName=" + this.customName + ", isHidden=" + this.isHidden + ", isFavorite=" + this.isFavorite + ", displayOrder=" + this.displayOrder + ", customEpgId=" + this.customEpgId + ", timezoneOffsetMinutes=" + this.timezoneOffsetMinutes + ")";
    }
}
