/*
 * Stores playback progress for one item: its id, a position and a duration in milliseconds, a
 * series flag, and an optional series name and episode title. Only itemId goes through
 * checkNotNullParameter, which throws NullPointerException on null. The two title strings may be
 * null and count as 0 in hashCode. equals compares all six fields, with the strings compared
 * through Intrinsics.areEqual.
 */
package app.backup;

import app.billing.PlayBillingHelpers;

import app.util.HashUtil;

public final class WatchProgressExport {
    public final String itemId;
    public final long positionMs;
    public final long durationMs;
    public final boolean isSeries;
    public final String seriesName;
    public final String episodeTitle;

    public WatchProgressExport(String itemId, long positionMs, long durationMs, boolean isSeries, String seriesName, String episodeTitle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.itemId = itemId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isSeries = isSeries;
        this.seriesName = seriesName;
        this.episodeTitle = episodeTitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchProgressExport)) {
            return false;
        }
        WatchProgressExport watchProgressExport = (WatchProgressExport) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, watchProgressExport.itemId)) {
            return false;
        }
        if (this.positionMs != watchProgressExport.positionMs) {
            return false;
        }
        if (this.durationMs != watchProgressExport.durationMs) {
            return false;
        }
        if (this.isSeries != watchProgressExport.isSeries) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seriesName, watchProgressExport.seriesName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.episodeTitle, watchProgressExport.episodeTitle)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds itemId, positionMs, durationMs and isSeries with multiplier 31 through HashUtil
        // helpers. It then adds seriesName's hash and multiplies by 31, and finally adds
        // episodeTitle's hash without a further multiply.
        int combineLong = HashUtil.combineLong(HashUtil.combineLong(this.itemId.hashCode() * 31, this.positionMs, 31), this.durationMs, 31);
        String seriesName = this.seriesName;
        int episodeHash = 0;
        int combineBoolean = HashUtil.combineBoolean(combineLong, 31, this.isSeries);
        String episodeTitle = this.episodeTitle;
        if (episodeTitle != null) {
            episodeHash = episodeTitle.hashCode();
        }
        // A null seriesName or episodeTitle contributes 0, so an entry with both titles null
        // hashes as the folded prefix times 31.
        return episodeHash + ((combineBoolean + (seriesName == null ? 0 : seriesName.hashCode())) * 31);
    }

    public final String toString() {
        // The text takes the form WatchProgressExport(itemId=..., ..., episodeTitle=...); the last
        // value and the closing parenthesis are handed to PlayBillingHelpers.appendTwo.
        StringBuilder sb = new StringBuilder("WatchProgressExport(itemId=");
        sb.append(this.itemId);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", isSeries=");
        sb.append(this.isSeries);
        sb.append(", seriesName=");
        sb.append(this.seriesName);
        sb.append(", episodeTitle=");
        return PlayBillingHelpers.appendTwo(sb, this.episodeTitle, ")");
    }
}
