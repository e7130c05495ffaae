/*
 * Immutable snapshot of one sync run: its phase, playlist name, progress value, counts, error
 * text, last-sync time and run identifiers. New snapshots come from copy$default, whose bit mask
 * chooses which fields to keep. getStatusMessage turns a snapshot into a user-facing line, and
 * isRunning separates the active phases from the others. equals and hashCode both cover the same
 * nine fields.
 */
package app.sync2;

import Y4.Intrinsics;

import app.billing.PlayBillingHelpers;

import app.settings.HashCombiner;

import hashing.HashUtil;

import app.layout.IntComparator;

import collections.CollectionsKt;

import signals.CancellationSignal2;

public final class SyncState {
    public final SyncPhase phase;
    public final String playlistName;
    public final int progress;
    public final int total;
    public final int current;
    public final String error;
    public final long lastSyncTime;
    public final String runId;
    public final String runSource;

    /**
     * Only phase is null-checked; the String fields may be null, and the methods below test them
     * before they use them.
     */
    public SyncState(SyncPhase phase, String playlistName, int i, int i2, int i3, String str, long j, String str2, String str3) {
        Intrinsics.checkNotNullParameter("phase", phase);
        this.phase = phase;
        this.playlistName = playlistName;
        this.progress = i;
        this.total = i2;
        this.current = i3;
        this.error = str;
        this.lastSyncTime = j;
        this.runId = str2;
        this.runSource = str3;
    }

    // Each set bit of the mask takes that value from syncState instead of the argument
    public static SyncState copy$default(SyncState syncState, SyncPhase syncPhase, String str, int i3, int i4, int i5, String str2, long j6, String str3, String str4, int i7) {
        // The bit values are 1 phase, 2 playlistName, 4 progress, 8 total, 16 current, 32 error,
        // 64 lastSyncTime, 128 runId and 256 runSource. For example, mask 448 (256+128+64) keeps
        // lastSyncTime, runId and runSource and takes the other six fields from the arguments.
        if ((i7 & 1) != 0) {
            syncPhase = syncState.phase;
        }
        if ((i7 & 2) != 0) {
            str = syncState.playlistName;
        }
        if ((i7 & 4) != 0) {
            i3 = syncState.progress;
        }
        if ((i7 & 8) != 0) {
            i4 = syncState.total;
        }
        if ((i7 & 16) != 0) {
            i5 = syncState.current;
        }
        if ((i7 & 32) != 0) {
            str2 = syncState.error;
        }
        if ((i7 & 64) != 0) {
            j6 = syncState.lastSyncTime;
        }
        if ((i7 & 128) != 0) {
            str3 = syncState.runId;
        }
        if ((i7 & 256) != 0) {
            str4 = syncState.runSource;
        }
        // getClass() forces a null check on syncState even when the mask read none of its fields;
        // the phase check repeats the constructor's rule.
        syncState.getClass();
        Intrinsics.checkNotNullParameter("phase", syncPhase);
        SyncState syncState2 = new SyncState(syncPhase, str, i3, i4, i5, str2, j6, str3, str4);
        return syncState2;
    }

    /**
     * Builds the one-line status text from the phase. suffix starts empty and is filled from the
     * playlist name only in the CHANNELS and EPG cases; VOD uses it as its empty fallback.
     */
    public final String getStatusMessage() {
        int total = this.total;
        String playlistName = this.playlistName;
        String suffix = "";
        int current = this.current;
        String message;
        switch (this.phase) {
            case IDLE: {
                long lastSyncTime = this.lastSyncTime;
                // A lastSyncTime of 0, as in the initial IDLE state, or lower reads as never
                // synced.
                if (lastSyncTime > 0L) {
                    long elapsed = System.currentTimeMillis() - lastSyncTime;
                    // Elapsed milliseconds are bucketed by integer division. 150000 gives "2m
                    // ago", 7200000 gives "2h ago" and 90000000 gives "1d ago". Anything under
                    // 60000, including a negative value from a future timestamp, gives "just now".
                    message = PlayBillingHelpers.concatPair("Last synced ",
                            elapsed < 60000L ? "just now"
                            : elapsed < 3600000L ? elapsed / 60000 + "m ago"
                            : elapsed < 86400000L ? elapsed / 3600000 + "h ago" : elapsed / 86400000 + "d ago");
                    break;
                }
                message = "Not synced";
                break;
            }
            case CHANNELS: {
                // Only a runSource of exactly "periodic" reads Refreshing; null or any other
                // source reads Importing.
                String verb = Intrinsics.areEqual(this.runSource, "periodic") ? "Refreshing" : "Importing";
                // Shows current/total when total is positive; otherwise shows only the found count
                // once current is positive; otherwise shows nothing.
                String counts = total > 0 ? HashCombiner.formatRatio(current, total, " (", "/", ")")
                        : current > 0 ? HashCombiner.formatCount(" (", " found)", current) : "";
                if (playlistName != null) {
                    String named = HashCombiner.concatThree(" (", playlistName, ")");
                    if (named != null) {
                        suffix = named;
                    }
                }
                // The pieces join in this order: verb, " channels", playlist suffix, counts, then
                // "...".
                message = verb + " channels" + suffix + counts + "...";
                break;
            }
            case CATEGORIES:
                message = "Organizing categories...";
                break;
            case HEALTH_CHECK:
                // Unlike CHANNELS, the ratio is shown here even when total is 0.
                message = HashCombiner.formatRatio(current, total, "Checking channels (", "/", ")...");
                break;
            case DEDUP:
                message = "Deduplicating channels...";
                break;
            case EPG: {
                if (playlistName != null) {
                    String named = HashCombiner.concatThree(" (", playlistName, ")");
                    if (named != null) {
                        suffix = named;
                    }
                }
                message = HashCombiner.concatThree("Loading EPG data", suffix, "...");
                break;
            }
            case VOD:
                // Without a playlist name the text falls back to "movies and series"; the found
                // count is added only when current is positive.
                message = PlayBillingHelpers.concatFour("Importing ", playlistName == null ? "movies and series" : playlistName,
                        current > 0 ? HashCombiner.formatCount(" (", " found)", current) : suffix, "...");
                break;
            case COMPLETE:
                message = "Sync complete";
                break;
            case CANCELLED:
                message = "Sync cancelled";
                break;
            case ERROR:
                // An ERROR state with null error text still yields "Sync failed".
                message = this.error;
                if (message == null) {
                    message = "Sync failed";
                }
                break;
            // All ten SyncPhase constants have a case above, and phase is never null.
            default:
                throw new CancellationSignal2(0, 0);
        }
        return message;
    }

    public final boolean isRunning() {
        // True for CHANNELS, CATEGORIES, HEALTH_CHECK, DEDUP, EPG and VOD. The set is built anew
        // on every call.
        return !CollectionsKt.setOf(new SyncPhase[]{SyncPhase.IDLE, SyncPhase.COMPLETE, SyncPhase.CANCELLED, SyncPhase.ERROR}).contains(this.phase);
    }

    @Override
    public final boolean equals(Object receiver) {
        if (this == receiver) {
            return true;
        }
        if (!(receiver instanceof SyncState)) {
            return false;
        }
        SyncState other = (SyncState) receiver;
        if (this.phase != other.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistName, other.playlistName)) {
            return false;
        }
        if (this.progress != other.progress) {
            return false;
        }
        if (this.total != other.total) {
            return false;
        }
        if (this.current != other.current) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (this.lastSyncTime != other.lastSyncTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runId, other.runId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runSource, other.runSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in as hash*31 + field, with null Strings counting as 0, over the same
        // nine fields that equals compares.
        int i = this.phase.hashCode() * 0x1f;
        String playlistName = this.playlistName;
        int i1 = (i + (playlistName == null ? 0 : playlistName.hashCode())) * 0x1f;
        int progressHash = IntComparator.hashStep(this.progress, i1, 0x1f);
        int totalHash = IntComparator.hashStep(this.total, progressHash, 0x1f);
        int currentHash = IntComparator.hashStep(this.current, totalHash, 0x1f);
        String error = this.error;
        int timeHash = HashUtil.combineLong((currentHash + (error == null ? 0 : error.hashCode())) * 0x1f, this.lastSyncTime, 0x1f);
        String runId = this.runId;
        int i2 = (timeHash + (runId == null ? 0 : runId.hashCode())) * 0x1f;
        String runSource = this.runSource;
        return i2 + (runSource != null ? runSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SyncState(phase=");
        stringBuilder.append(this.phase);
        stringBuilder.append(", playlistName=");
        stringBuilder.append(this.playlistName);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", total=");
        stringBuilder.append(this.total);
        stringBuilder.append(", current=");
        stringBuilder.append(this.current);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(", lastSyncTime=");
        stringBuilder.append(this.lastSyncTime);
        stringBuilder.append(", runId=");
        stringBuilder.append(this.runId);
        stringBuilder.append(", runSource=");
        stringBuilder.append(this.runSource);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
