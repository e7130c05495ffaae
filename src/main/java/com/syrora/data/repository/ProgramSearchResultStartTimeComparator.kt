/*
 * Orders program search results by start time, earliest first, using compareValues; equal start
 * times compare as zero.
 */
package com.syrora.data.repository

import com.syrora.data.db.model.ProgramSearchResult

private class ProgramSearchResultStartTimeComparator : Comparator<ProgramSearchResult> {
    override fun compare(
        a: ProgramSearchResult,
        b: ProgramSearchResult
    ): Int = compareValues(a.startTime, b.startTime)
}
