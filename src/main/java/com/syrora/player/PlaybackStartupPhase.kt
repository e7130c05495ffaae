package com.syrora.player

/** Cycle de vie d'amorçage d'une session de lecture. */
enum class PlaybackStartupPhase {
    /**
     * IDLE is the default phase in PlaybackStartupTelemetry.
     */
    IDLE,
    CONNECTING,
    BUFFERING,
    READY,
    ERROR,
}
