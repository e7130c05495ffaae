/*
 * Holds the mutable per-renderer bookkeeping that the listener and manager read and write during
 * playback. This covers the current channel or queued item, startup and buffering timestamps and
 * counters, and one-shot flags that drive the error escalation. Equality, hashing and the text
 * form cover every field, so all three change as the state is mutated.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.layout.IntComparator;
import app.settings.HashCombiner;
import app.util.HashUtil;

/**
 * Per-renderer mutable state for channel switching, retry, and quality monitoring.
 */
public final class PlayerState {
    /**
     * When non-null, this marks channel playback; the listener then launches key jobs and skips
     * both refresh-rate matching and the server transcode step.
     */
    public String currentChannelId;
    public boolean recentlyWatchedRecorded;
    /**
     * When set, network errors retry the failed sources instead of scheduling a plain retry.
     */
    public Long currentGroupId;
    /**
     * Replaced on each media-item transition from queuedItemsById; the previous value is the item
     * a STOP event reports.
     */
    public QueuedMediaItem currentQueuedItem;
    /**
     * Keyed by media id; a transition to an id not in this map leaves currentQueuedItem null.
     * Insertion order is kept.
     */
    public final Map<String, QueuedMediaItem> queuedItemsById;
    /**
     * Rewritten each time playback starts.
     */
    public long playStartTimeMs;
    /**
     * 0 means not yet recorded; the first start after that stores its time, and later starts leave
     * it unchanged.
     */
    public long startupTimeMs;
    /**
     * Pre-incremented on each buffering event that happens while playing.
     */
    public int bufferEventsInInterval;
    public long lastBufferCheckTime;
    /**
     * Set on the first READY and cleared on ENDED; it gates the one-time start work.
     */
    public boolean isPlaying;
    /**
     * One-shot flag that allows a single scheduled source switch before errors fall through to a
     * retune.
     */
    public boolean switchedSource;
    public boolean sameChannelRetuneAttempted;
    public int retryAttempt;
    /**
     * One-shot flag that allows a single server transcode refresh for non-channel playback.
     */
    public boolean serverTranscodeAttempted;
    /**
     * Baseline for the logged startup time.
     */
    public long lastSwitchTimeMs;
    /**
     * Keeps insertion order and holds no duplicates.
     */
    public final Set<String> failedSources;
    public final PlaybackPositionTracker stallDetector;

    /**
     * Every field starts empty: null references, false flags, zero counters and timestamps, and
     * empty collections.
     */
    public PlayerState() {
        LinkedHashMap<String, QueuedMediaItem> map = new LinkedHashMap<>();
        LinkedHashSet<String> set = new LinkedHashSet<>();
        PlaybackPositionTracker tracker = new PlaybackPositionTracker();
        currentChannelId = null;
        recentlyWatchedRecorded = false;
        currentGroupId = null;
        currentQueuedItem = null;
        queuedItemsById = map;
        playStartTimeMs = 0L;
        startupTimeMs = 0L;
        bufferEventsInInterval = 0;
        lastBufferCheckTime = 0L;
        isPlaying = false;
        switchedSource = false;
        sameChannelRetuneAttempted = false;
        retryAttempt = 0;
        serverTranscodeAttempted = false;
        lastSwitchTimeMs = 0L;
        failedSources = set;
        stallDetector = tracker;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState that = (PlayerState) other;
        if (!Intrinsics.areEqual(currentChannelId, that.currentChannelId)) {
            return false;
        }
        if (recentlyWatchedRecorded != that.recentlyWatchedRecorded) {
            return false;
        }
        if (!Intrinsics.areEqual(currentGroupId, that.currentGroupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentQueuedItem, that.currentQueuedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(queuedItemsById, that.queuedItemsById)) {
            return false;
        }
        if (playStartTimeMs != that.playStartTimeMs) {
            return false;
        }
        if (startupTimeMs != that.startupTimeMs) {
            return false;
        }
        if (bufferEventsInInterval != that.bufferEventsInInterval) {
            return false;
        }
        if (lastBufferCheckTime != that.lastBufferCheckTime) {
            return false;
        }
        if (isPlaying != that.isPlaying) {
            return false;
        }
        if (switchedSource != that.switchedSource) {
            return false;
        }
        if (sameChannelRetuneAttempted != that.sameChannelRetuneAttempted) {
            return false;
        }
        if (retryAttempt != that.retryAttempt) {
            return false;
        }
        if (serverTranscodeAttempted != that.serverTranscodeAttempted) {
            return false;
        }
        if (lastSwitchTimeMs != that.lastSwitchTimeMs) {
            return false;
        }
        if (!Intrinsics.areEqual(failedSources, that.failedSources)) {
            return false;
        }
        if (!Intrinsics.areEqual(stallDetector, that.stallDetector)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String currentChannelId = this.currentChannelId;
        int withRecorded = HashUtil.combineBoolean((currentChannelId == null ? 0 : currentChannelId.hashCode()) * 31, 31,
                this.recentlyWatchedRecorded);
        Long currentGroupId = this.currentGroupId;
        int withGroup = (withRecorded + (currentGroupId == null ? 0 : currentGroupId.hashCode())) * 31;
        QueuedMediaItem currentQueuedItem = this.currentQueuedItem;
        int withItem = (withGroup + (currentQueuedItem != null ? currentQueuedItem.hashCode() : 0)) * 31;
        int withTimes = HashUtil.combineLong(
                HashUtil.combineLong((queuedItemsById.hashCode() + withItem) * 31, playStartTimeMs, 31), startupTimeMs, 31);
        int withFlags = HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(
                HashUtil.combineLong(IntComparator.combineInt(bufferEventsInInterval, withTimes, 31), this.lastBufferCheckTime, 31),
                31, isPlaying), 31, switchedSource), 31, sameChannelRetuneAttempted);
        int withRetry = HashUtil.combineLong(
                HashUtil.combineBoolean(IntComparator.combineInt(retryAttempt, withFlags, 31), 31, serverTranscodeAttempted),
                lastSwitchTimeMs, 31);
        int withSources = HashCombiner.combineHash(failedSources, withRetry, 31);
        return stallDetector.hashCode() + withSources;
    }

    @Override
    public final String toString() {
        String currentChannelId = this.currentChannelId;
        boolean recentlyWatchedRecorded = this.recentlyWatchedRecorded;
        Long currentGroupId = this.currentGroupId;
        QueuedMediaItem currentQueuedItem = this.currentQueuedItem;
        long playStartTimeMs = this.playStartTimeMs;
        long startupTimeMs = this.startupTimeMs;
        int bufferEventsInInterval = this.bufferEventsInInterval;
        long lastBufferCheckTime = this.lastBufferCheckTime;
        boolean isPlaying = this.isPlaying;
        boolean switchedSource = this.switchedSource;
        boolean sameChannelRetuneAttempted = this.sameChannelRetuneAttempted;
        int retryAttempt = this.retryAttempt;
        boolean serverTranscodeAttempted = this.serverTranscodeAttempted;
        long lastSwitchTimeMs = this.lastSwitchTimeMs;
        return "ViewportState(currentChannelId=" + currentChannelId + ", recentlyWatchedRecorded=" + recentlyWatchedRecorded
                + ", currentGroupId=" + currentGroupId + ", currentQueuedItem=" + currentQueuedItem + ", queuedItemsById="
                + queuedItemsById + ", playStartTimeMs=" + playStartTimeMs + ", startupTimeMs=" + startupTimeMs
                + ", bufferEventsInInterval=" + bufferEventsInInterval + ", lastBufferCheckTime=" + lastBufferCheckTime
                + ", isPlaying=" + isPlaying + ", switchedSource=" + switchedSource + ", sameChannelRetuneAttempted="
                + sameChannelRetuneAttempted + ", retryAttempt=" + retryAttempt + ", serverTranscodeAttempted="
                + serverTranscodeAttempted + ", lastSwitchTimeMs=" + lastSwitchTimeMs + ", failedSources=" + failedSources
                + ", stallDetector=" + stallDetector + ")";
    }
}
