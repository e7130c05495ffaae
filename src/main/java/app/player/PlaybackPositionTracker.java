package app.player;

public final class PlaybackPositionTracker {
    /**
     * Starts at Long.MIN_VALUE rather than 0, below any real timestamp.
     */
    public long lastUpdateMs = Long.MIN_VALUE;
    public long positionMs;
    public final L4.k_2 timeline = new L4.k_2();
}
