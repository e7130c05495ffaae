/*
 * Pairs a current and a next program; either one is null when absent.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.ProgramEntity

data class HomeProgramInfo(
    val current: ProgramEntity? = null,
    val next: ProgramEntity? = null,
)
