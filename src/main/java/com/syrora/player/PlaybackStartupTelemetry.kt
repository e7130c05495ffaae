package com.syrora.player

/** Phase et horodatages d'amorçage d'une session de lecture. */
data class PlaybackStartupTelemetry(
    val channelId: String? = null,
    val phase: PlaybackStartupPhase = PlaybackStartupPhase.IDLE,
    val startedAtMs: Long = 0L,
    val readyAtMs: Long = 0L,
    val firstFrameAtMs: Long = 0L,
)
