/*
 * Holds one snapshot of exported state (playlists, overrides, watch progress, recently watched
 * entries and settings), stamped with a fixed format version of 2 and the wall-clock time of
 * construction. Equality and hashing cover every field, including the timestamp, so two snapshots
 * of identical data built in different milliseconds are not equal. Only the first three lists are
 * passed by name to Y4.k_2.f. recentlyWatched and settings are stored without that call.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import app.util.HashUtil;

import app.billing.PlayBillingHelpers;

public final class ExportData {
    public final int version = 2;
    public final long exportTimestamp;
    public final List playlists;
    public final List overrides;
    public final List watchProgress;
    public final List recentlyWatched;
    public final SettingsExport settings;

    public ExportData(List playlists, List overrides, List watchProgress, ArrayList recentlyWatched, SettingsExport settings) {
        // The clock is read before the Y4.k_2.f calls and stored after them, so exportTimestamp is
        // the construction moment in milliseconds since the epoch.
        long currentTimeMillis = System.currentTimeMillis();
        Y4.k_2.f("playlists", playlists);
        Y4.k_2.f("overrides", overrides);
        Y4.k_2.f("watchProgress", watchProgress);
        this.exportTimestamp = currentTimeMillis;
        this.playlists = playlists;
        this.overrides = overrides;
        this.watchProgress = watchProgress;
        this.recentlyWatched = recentlyWatched;
        this.settings = settings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportData)) {
            return false;
        }
        ExportData exportData = (ExportData) obj;
        if (this.version != exportData.version) {
            return false;
        }
        if (this.exportTimestamp != exportData.exportTimestamp) {
            return false;
        }
        if (!Y4.k_2.a(this.playlists, exportData.playlists)) {
            return false;
        }
        if (!Y4.k_2.a(this.overrides, exportData.overrides)) {
            return false;
        }
        if (!Y4.k_2.a(this.watchProgress, exportData.watchProgress)) {
            return false;
        }
        if (!Y4.k_2.a(this.recentlyWatched, exportData.recentlyWatched)) {
            return false;
        }
        if (!Y4.k_2.a(this.settings, exportData.settings)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with 31 times the version hash, then folds in the timestamp, playlists, overrides,
        // watchProgress and recentlyWatched in that order with multiplier 31, and adds settings'
        // hash last without a multiply; a null settings throws NullPointerException here.
        return this.settings.hashCode() + PlayBillingHelpers.hashList(this.recentlyWatched, PlayBillingHelpers.hashList(this.watchProgress, PlayBillingHelpers.hashList(this.overrides, PlayBillingHelpers.hashList(this.playlists, HashUtil.combineLong(Integer.hashCode(this.version) * 31, this.exportTimestamp, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "ExportData(version=" + this.version + ", exportTimestamp=" + this.exportTimestamp + ", playlists=" + this.playlists + ", overrides=" + this.overrides + ", watchProgress=" + this.watchProgress + ", recentlyWatched=" + this.recentlyWatched + ", settings=" + this.settings + ")";
    }
}
