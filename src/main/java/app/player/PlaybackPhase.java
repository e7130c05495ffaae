/*
 * Five startup phases; PlaybackStartupTelemetry defaults to IDLE.
 */
package app.player;

public enum PlaybackPhase {
    IDLE,
    CONNECTING,
    BUFFERING,
    READY,
    ERROR
}
