/*
 * Records a channel by name with the time it was last watched and a watch count.
 * checkNotNullParameter throws NullPointerException if channelName is null, which lets hashCode
 * dereference it without a test. equals compares name, timestamp and count. hashCode folds them in
 * that order with multiplier 31 and adds the count's hash last.
 */
package app.backup;

import app.util.HashUtil;

public final class RecentlyWatchedExport {
    public final String channelName;
    public final long watchedTimestamp;
    public final int watchCount;

    /**
     * Arguments come in the order (watchCount, channelName, watchedTimestamp), which differs from
     * the field order, so callers must not pass them positionally by field layout.
     */
    public RecentlyWatchedExport(int watchCount, String channelName, long watchedTimestamp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelName, "channelName");
        this.channelName = channelName;
        this.watchedTimestamp = watchedTimestamp;
        this.watchCount = watchCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentlyWatchedExport)) {
            return false;
        }
        RecentlyWatchedExport recentlyWatchedExport = (RecentlyWatchedExport) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.channelName, recentlyWatchedExport.channelName)) {
            return false;
        }
        if (this.watchedTimestamp != recentlyWatchedExport.watchedTimestamp) {
            return false;
        }
        if (this.watchCount != recentlyWatchedExport.watchCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.watchCount) + HashUtil.combineLong(this.channelName.hashCode() * 31, this.watchedTimestamp, 31);
    }

    public final String toString() {
        return "RecentlyWatchedExport(channelName=" + this.channelName + ", watchedTimestamp=" + this.watchedTimestamp + ", watchCount=" + this.watchCount + ")";
    }
}
