/*
 * Holds an immutable snapshot of the guide screen, covering rows, the time window, zoom scale,
 * loading and error state, and recording state.
 */
package com.syrora.ui.epg

/**
 * By default the window runs from 30 minutes before construction to 4 hours after, a 270-minute
 * span that is 810 dp wide at 3 dp per minute; each bound reads the clock separately.
 */
data class EpgGridUiState(
    val rows: List<EpgRow> = emptyList(),
    val windowStart: Long = System.currentTimeMillis() - 30 * 60 * 1000L,
    val windowEnd: Long = System.currentTimeMillis() + 4 * 3600 * 1000L,
    val dpPerMinute: Float = 3f,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val pinSessionVerified: Boolean = false,
    /** Program ids that already have a scheduled recording. */
    val scheduledProgramIds: Set<Long> = emptySet(),
    /** Channels currently being recorded. */
    val recordingChannelIds: Set<String> = emptySet(),
    val scope: EpgScope = EpgScope.ALL,
    val preferredChannelId: String? = null,
    val showGuideOnlyRows: Boolean = false,
    val showNeedsGuideAttentionRows: Boolean = false,
)
