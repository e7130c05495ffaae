/*
 * Captures eight settings as an immutable value: text scale and EPG zoom as floats, a sync
 * interval in hours, a timezone offset in minutes, a low-RAM buffer flag, a preferred quality
 * string and two channel-visibility flags. Only preferredQuality is passed to Y4.k_2.f; everything
 * else is stored as given. equals and hashCode both cover all eight fields.
 */
package app.backup;

import app.settings.HashCombiner;

import app.layout.IntComparator;

import app.util.HashUtil;

public final class SettingsExport {
    public final float textScale;
    public final float epgZoom;
    public final int syncIntervalHours;
    public final int timezoneOffsetMinutes;
    public final boolean lowRamBufferMode;
    public final String preferredQuality;
    public final boolean showDeadChannels;
    public final boolean showNsfwChannels;

    public SettingsExport(float textScale, float epgZoom, int syncIntervalHours, int timezoneOffsetMinutes, boolean lowRamBufferMode, String preferredQuality, boolean showDeadChannels, boolean showNsfwChannels) {
        Y4.k_2.f("preferredQuality", preferredQuality);
        this.textScale = textScale;
        this.epgZoom = epgZoom;
        this.syncIntervalHours = syncIntervalHours;
        this.timezoneOffsetMinutes = timezoneOffsetMinutes;
        this.lowRamBufferMode = lowRamBufferMode;
        this.preferredQuality = preferredQuality;
        this.showDeadChannels = showDeadChannels;
        this.showNsfwChannels = showNsfwChannels;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsExport)) {
            return false;
        }
        SettingsExport settingsExport = (SettingsExport) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.textScale, settingsExport.textScale) != 0) {
            return false;
        }
        if (Float.compare(this.epgZoom, settingsExport.epgZoom) != 0) {
            return false;
        }
        if (this.syncIntervalHours != settingsExport.syncIntervalHours) {
            return false;
        }
        if (this.timezoneOffsetMinutes != settingsExport.timezoneOffsetMinutes) {
            return false;
        }
        if (this.lowRamBufferMode != settingsExport.lowRamBufferMode) {
            return false;
        }
        if (!Y4.k_2.a(this.preferredQuality, settingsExport.preferredQuality)) {
            return false;
        }
        if (this.showDeadChannels != settingsExport.showDeadChannels) {
            return false;
        }
        if (this.showNsfwChannels != settingsExport.showNsfwChannels) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 31 times textScale's hash and folds in epgZoom, syncIntervalHours,
        // timezoneOffsetMinutes, lowRamBufferMode, preferredQuality and showDeadChannels with
        // multiplier 31. It then adds showNsfwChannels' Boolean hash unmultiplied: 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.showNsfwChannels) + HashUtil.combineBoolean(HashCombiner.combineString(HashUtil.combineBoolean(IntComparator.combineInt(this.timezoneOffsetMinutes, IntComparator.combineInt(this.syncIntervalHours, HashUtil.combineFloat(this.epgZoom, Float.hashCode(this.textScale) * 31, 31), 31), 31), 31, this.lowRamBufferMode), 31, this.preferredQuality), 31, this.showDeadChannels);
    }

    public final String toString() {
        return "SettingsExport(textScale=" + this.textScale + ", epgZoom=" + this.epgZoom + ", syncIntervalHours=" + this.syncIntervalHours + ", timezoneOffsetMinutes=" + this.timezoneOffsetMinutes + ", lowRamBufferMode=" + this.lowRamBufferMode + ", preferredQuality=" + this.preferredQuality + ", showDeadChannels=" + this.showDeadChannels + ", showNsfwChannels=" + this.showNsfwChannels + ")";
    }
}
