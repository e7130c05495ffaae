package com.syrora.data.repository

import com.syrora.data.db.entity.BrowserRowEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity

private suspend fun IptvRepository.replaceChannelGroups(
    items: List<ChannelGroupBatchItem>,
    playlistId: String,
    generation: Long,
) {
    // A groupId of 0 marks a group not yet stored; those are inserted and get generated ids.
    val groupsWithIds = items.filter { it.group.groupId != 0L }
    val groupsWithoutIds = items.filter { it.group.groupId == 0L }

    if (groupsWithIds.isNotEmpty()) {
        channelGroupDao.updateAll(groupsWithIds.map { it.group })
    }
    val insertedGroupIds = if (groupsWithoutIds.isNotEmpty()) {
        channelGroupDao.insertAllReturningIds(groupsWithoutIds.map { it.group })
    } else {
        emptyList()
    }

    var insertIndex = 0
    // Both filters keep item order, so inserted ids go to new groups in that same order; this
    // relies on insertAllReturningIds returning ids in input order.
    val groupIdByEntity = items.map { item ->
        item.group.groupId.takeIf { it != 0L } ?: insertedGroupIds[insertIndex++]
    }

    val allSourceEntities = items.mapIndexed { index, item ->
        val groupId = groupIdByEntity[index]
        item.sources.map { source ->
            ChannelGroupSourceEntity(
                groupId = groupId,
                channelId = source.channelId,
                quality = source.quality,
                isWorking = source.isWorking,
                lastTestedTimestamp = source.lastTestedTimestamp,
            )
        }
    }.flatten()

    // Batches of 1,000, e.g. 2,500 sources make three inserts of 1,000, 1,000 and 500.
    allSourceEntities.chunked(1_000).forEach { chunk ->
        channelGroupSourceDao.insertAll(chunk)
    }
    channelGroupDao.deleteStaleGroups(playlistId = playlistId, generation = generation)

    val browserRows = items.mapIndexed { index, item ->
        val entity = item.group.copy(groupId = groupIdByEntity[index])
        // An untested source (isWorking null) counts as working.
        val workingSources = item.sources.filter { it.isWorking != false }
        // Highest quality ordinal among working sources; null when none work.
        val preferredQuality = workingSources.maxByOrNull { it.quality.ordinal }?.quality
        BrowserRowEntity(
            entity.groupId,
            entity.playlistId,
            entity.displayName,
            entity.logoUrl,
            entity.epgId,
            entity.preferredSourceId,
            entity.isHidden,
            entity.isFavorite,
            entity.isNsfw,
            entity.displayOrder,
            entity.categoryId,
            entity.lastSeenGeneration,
            entity.preferredSourceId ?: workingSources.firstOrNull()?.channelId,
            item.sources.size,
            workingSources.size,
            preferredQuality?.name,
        )
    }

    browserRows.chunked(1_000).forEach { chunk ->
        browserRowDao.upsertAll(chunk)
    }
    browserRowDao.deleteStale(playlistId = playlistId, generation = generation)
}
