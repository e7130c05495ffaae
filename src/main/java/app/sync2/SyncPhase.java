/*
 * Sync phases; SyncState.isRunning counts six of these as running.
 */
package app.sync2;

public enum SyncPhase {
    IDLE,
    CHANNELS,
    CATEGORIES,
    HEALTH_CHECK,
    DEDUP,
    EPG,
    VOD,
    COMPLETE,
    CANCELLED,
    ERROR
}
