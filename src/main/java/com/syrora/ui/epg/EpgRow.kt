package com.syrora.ui.epg

import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelWithOverrides

/** One guide row: a channel, its programmes in the window, and its catch-up and guide flags. */
data class EpgRow(
    val channel: ChannelWithOverrides,
    val programs: List<ProgramEntity>,
    val hasCatchup: Boolean,
    val catchupDays: Int,
    val canBuildCatchup: Boolean,
    val isNsfw: Boolean,
    val hasGuideData: Boolean,
    val needsGuideAttention: Boolean,
)
