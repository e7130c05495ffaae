package com.syrora.ui.player

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelGuideRow
import com.syrora.data.repository.IptvRepository

// Loads the channel and reports the programme airing now and the next one within four hours.
private suspend fun updateNowPlaying(
    channelId: String,
    repository: IptvRepository,
    playlistId: String,
    onChannelLoaded: (ChannelEntity) -> Unit,
    onProgramLoaded: (current: com.syrora.data.db.entity.ProgramEntity?, next: com.syrora.data.db.entity.ProgramEntity?) -> Unit,
) {
    // For an unknown channel neither callback is invoked.
    val channel = repository.getChannel(channelId) ?: return
    onChannelLoaded(channel)

    val nowMillis = System.currentTimeMillis()
    val epgIds = listOfNotNull(channel.epgId)
    val programs = repository.getProgramsInWindow(
        playlistId = playlistId,
        epgChannelIds = epgIds,
        startMillis = nowMillis,
        endMillis = nowMillis + 4L * 60L * 60L * 1000L,
    )
    val current = programs.firstOrNull { it.startTime <= nowMillis && it.endTime > nowMillis }
    // This takes the first later programme in list order, not necessarily the earliest.
    val next = programs.firstOrNull { it.startTime > nowMillis }
    onProgramLoaded(current, next)
}

private const val MINI_GUIDE_PAGE_SIZE = 100

// Returns at most maxItems groups, centred on the group that holds the given channel.
private fun List<ChannelGroupWithSources>.playbackWindowAround(
    channelId: String?,
    maxItems: Int = MINI_GUIDE_PAGE_SIZE,
): List<ChannelGroupWithSources> {
    if (size <= maxItems) return this
    // An unmatched channel falls back to index 0, so the first maxItems groups are shown.
    val centerIndex = indexOfFirst { group ->
        group.playableChannelId == channelId || group.sources.any { it.channelId == channelId }
    }.takeIf { it >= 0 } ?: 0
    val maxStart = (size - maxItems).coerceAtLeast(0)
    // With 250 groups and maxItems 100, maxStart is 150; a centre at 10 gives start 0, at 120
    // gives 70 to 170, at 240 is clamped to 150 to 250.
    val start = (centerIndex - maxItems / 2).coerceAtLeast(0).coerceAtMost(maxStart)
    val end = (start + maxItems).coerceAtMost(size)
    // The result is a view over this list.
    return subList(start, end)
}

// Returns at most maxItems guide rows, centred on the row of the given channel.
private fun List<ChannelGuideRow>.guideWindowAround(
    channelId: String?,
    maxItems: Int = MINI_GUIDE_PAGE_SIZE,
): List<ChannelGuideRow> {
    if (size <= maxItems) return this
    val centerIndex = indexOfFirst { it.playableChannelId == channelId }.takeIf { it >= 0 } ?: 0
    val maxStart = (size - maxItems).coerceAtLeast(0)
    val start = (centerIndex - maxItems / 2).coerceAtLeast(0).coerceAtMost(maxStart)
    val end = (start + maxItems).coerceAtMost(size)
    return subList(start, end)
}
