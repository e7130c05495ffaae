/*
 * Orders watch progress newest first: passing b before a reverses the natural order of
 * lastWatchedTimestamp.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity

internal class LastWatchedTimestampDescending : Comparator<WatchProgressEntity> {
    override fun compare(a: WatchProgressEntity, b: WatchProgressEntity): Int =
        compareValues(b.lastWatchedTimestamp, a.lastWatchedTimestamp)
}
