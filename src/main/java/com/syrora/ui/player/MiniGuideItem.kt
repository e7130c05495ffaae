/*
 * Pairs a guide channel row with its current and next programs, either of which may be null.
 */
package com.syrora.ui.player

import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelGuideRow

data class MiniGuideItem(
    val channel: ChannelGuideRow,
    val currentProgram: ProgramEntity?,
    val nextProgram: ProgramEntity?
)
