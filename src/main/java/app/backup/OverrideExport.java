/*
 * Describes a per-channel override: a channel id with an optional custom name, an optional custom
 * EPG id, hidden and favourite flags and a timezone offset in minutes. equals compares all six
 * fields. hashCode folds them in declaration order with multiplier 31 and treats a null name or
 * EPG id as 0. Only channelId is passed to Y4.k_2.f before the fields are stored.
 */
package app.backup;

import app.settings.HashCombiner;

import app.util.HashUtil;

public final class OverrideExport {
    public final String channelId;
    public final String customName;
    public final boolean isHidden;
    public final boolean isFavorite;
    public final String customEpgId;
    public final int timezoneOffsetMinutes;

    /**
     * Parameter order differs from field order: the offset comes first and the two strings come
     * before the two booleans, so a call reads (offset, channelId, customName, customEpgId,
     * isHidden, isFavorite).
     */
    public OverrideExport(int timezoneOffsetMinutes, String channelId, String customName, String customEpgId, boolean isHidden, boolean isFavorite) {
        Y4.k_2.f("channelId", channelId);
        this.channelId = channelId;
        this.customName = customName;
        this.isHidden = isHidden;
        this.isFavorite = isFavorite;
        this.customEpgId = customEpgId;
        this.timezoneOffsetMinutes = timezoneOffsetMinutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverrideExport)) {
            return false;
        }
        OverrideExport overrideExport = (OverrideExport) obj;
        if (!Y4.k_2.a(this.channelId, overrideExport.channelId)) {
            return false;
        }
        if (!Y4.k_2.a(this.customName, overrideExport.customName)) {
            return false;
        }
        if (this.isHidden != overrideExport.isHidden) {
            return false;
        }
        if (this.isFavorite != overrideExport.isFavorite) {
            return false;
        }
        if (!Y4.k_2.a(this.customEpgId, overrideExport.customEpgId)) {
            return false;
        }
        if (this.timezoneOffsetMinutes != overrideExport.timezoneOffsetMinutes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // channelId is dereferenced without a null test, while customName and customEpgId
        // contribute 0 when null. At each step the next field's hash is added and the running
        // total is multiplied by 31; the offset is added last without a multiply.
        int hashCode = this.channelId.hashCode() * 31;
        String customName = this.customName;
        int combineBoolean = HashUtil.combineBoolean(HashUtil.combineBoolean((hashCode + (customName == null ? 0 : customName.hashCode())) * 31, 31, this.isHidden), 31, this.isFavorite);
        String customEpgId = this.customEpgId;
        return Integer.hashCode(this.timezoneOffsetMinutes) + (combineBoolean + (customEpgId != null ? customEpgId.hashCode() : 0)) * 31;
    }

    public final String toString() {
        return HashCombiner.appendIntAndSuffix(new StringBuilder("OverrideExport(channelId=").append(this.channelId).append(", customName=").append(this.customName).append(", isHidden=").append(this.isHidden).append(", isFavorite=").append(this.isFavorite).append(", customEpgId=").append(this.customEpgId).append(", timezoneOffsetMinutes="), this.timezoneOffsetMinutes, ")");
    }
}
