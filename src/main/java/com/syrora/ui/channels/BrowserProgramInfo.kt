/*
 * Pairs a channel's current and next programme entries, either of which may be absent.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.ProgramEntity

data class BrowserProgramInfo(
    val current: ProgramEntity? = null,
    val next: ProgramEntity? = null,
)
