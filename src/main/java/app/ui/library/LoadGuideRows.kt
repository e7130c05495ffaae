/*
 * Builds mini-guide items holding the current and next programme for each channel group and stores
 * them in listState, but only while loadingFlag is true. Rows come from the playlist's guide rows
 * when channels is empty, or from the given channels otherwise. They are cut to at most 100, their
 * playable ids are mapped to channel records, and programmes for the next four hours are fetched
 * in one batched call keyed by playlist id and EPG id.
 */
package app.ui.library

suspend fun loadGuideRows(
    channels: List<app.channel.model.ChannelGroupWithChannels>,
    repository: app.repository.PlaylistRepository,
    playlistId: String,
    groupTitle: String,
    loadingFlag: N.b0_2<Boolean>,
    listState: N.b0_2<List<app.ui.library.MiniGuideItem>>,
) {
    // Returns without touching listState when loadingFlag is false.
    if (!(loadingFlag.getValue())) {
        return
    }

    val displayed: List<app.channel.model.ChannelGroupWithChannels> = if (channels.isEmpty()) {
        repository.database.channelGroupDao().getGuideRows(playlistId, false)
    } else {
        repository.getGuideRowsForChannels(L4.n_2.I0(channels))
    }

    // Keep at most 100 rows, centred on the current channel where possible.
    val visibleChannels: List<app.channel.model.ChannelGroupWithChannels> = if (displayed.size > 100) {
        // With no group whose playableChannelId equals groupTitle, indexOfFirst gives -1, which is
        // clamped to 0 so the window starts at the top.
        val idx: Int = (displayed.indexOfFirst { groupWithChannels ->
            (groupWithChannels.playableChannelId) == groupTitle
        }).coerceAtLeast(0)

        // Example with 250 rows: idx 30 gives start 0, idx 120 gives start 70, and idx 240 gives
        // start 150, the last full window of 100.
        val start: Int = (idx - 50).coerceAtLeast(0).coerceAtMost((displayed.size - 100).coerceAtLeast(0))
        val end: Int = (start + 100).coerceAtMost(displayed.size)
        displayed.subList(start, end)
    } else {
        displayed
    }

    val now: Long = System.currentTimeMillis()
    val playableIds: List<String> = visibleChannels.mapNotNull { groupWithChannels ->
        groupWithChannels.playableChannelId
    }

    val mappingRows: List<com.syrora.data.db.model.ChannelWithOverrides> =
        repository.fetchGuideChannelsAcrossSources(playableIds)

    // If two rows share a channel id, associateBy keeps the last one.
    val mappingsByPlayableId: Map<String, com.syrora.data.db.model.ChannelWithOverrides> =
        mappingRows.associateBy { channel ->
            channel.channel.id
        }

    // Mappings without an effective EPG id are left out, so their rows later get no programmes.
    val requests: MutableList<kotlin.Pair<String, String>> = mutableListOf()
    for (mapping in mappingsByPlayableId.values) {
        val epgId: String? = mapping.getEffectiveEpgId()
        if (epgId != null) {
            requests.add(
                kotlin.Pair<String, String>(
                    mapping.channel.playlistId,
                    epgId
                )
            )
        }
    }

    // The window runs from now to now plus 240 minutes, which is 14,400,000 ms.
    val programsByKey: Map<kotlin.Pair<String, String>, List<com.syrora.data.db.entity.ProgramEntity>> =
        repository.loadProgramsInWindows(
            requests = requests,
            startMillis = now,
            endMillis = now + (240L * 60L * 1000L)
        )

    val items: MutableList<app.ui.library.MiniGuideItem> = mutableListOf()
    for (groupWithChannels in visibleChannels) {
        val mapping = groupWithChannels.playableChannelId?.let { channelId ->
            mappingsByPlayableId[channelId]
        }

        val epgId: String? = mapping?.getEffectiveEpgId()

        val programs: List<com.syrora.data.db.entity.ProgramEntity> =
            if (mapping != null && epgId != null) {
                programsByKey[kotlin.Pair<String, String>(
                    mapping.channel.playlistId, epgId
                )] ?: emptyList()
            } else {
                emptyList()
            }

        // A programme is current when it started at or before now and ends after now; both this
        // and next take the first match in list order.
        val current: com.syrora.data.db.entity.ProgramEntity? =
            programs.firstOrNull { program -> program.startTime <= now && program.endTime > now }

        val next: com.syrora.data.db.entity.ProgramEntity? =
            programs.firstOrNull { program -> program.startTime > now }

        items.add(
            app.ui.library.MiniGuideItem(
                channel = groupWithChannels,
                currentProgram = current,
                nextProgram = next
            )
        )
    }

    // The list is published once, after every row has been built.
    listState.setValue(items)
}
