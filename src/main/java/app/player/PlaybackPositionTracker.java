package app.player;

import kotlin.collections.ArrayDeque;

public final class PlaybackPositionTracker {
    /**
     * Starts at Long.MIN_VALUE rather than 0, below any real timestamp.
     */
    public long lastUpdateMs = Long.MIN_VALUE;
    public long positionMs;
    public final ArrayDeque<Long> timeline = new ArrayDeque<>();

    /** Drops the baseline and the refresh window; the stall clock restarts at nowMs. */
    public void reset(long nowMs) {
        lastUpdateMs = Long.MIN_VALUE;
        positionMs = nowMs;
        timeline.clear();
    }
}
