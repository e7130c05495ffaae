package app.repository

import com.syrora.data.db.entity.BrowserRowEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity

/**
 * Merges [ChannelGroupBatchItem]s into the channels schema:
 *  * existing groups are **updated** (we have their real `groupId`s)
 *  * brand-new groups are **inserted** and the returned ids are matched to
 *    them in insertion order
 *  * the `channel_group_source` rows of every group are inserted
 *  * stale groups are deleted
 *  * `browser_row` rows are upserted and stale ones removed
 */
suspend fun syncChannelGroups(batch: List<ChannelGroupBatchItem>, repository: PlaylistRepository,
                              playlistId: String, generationId: Long) {
    // Partition the batch into groups that already exist (update) vs new groups (insert).
    val existing = batch.filter { it.group.groupId != 0L }
    // A groupId of 0 marks a group with no database row yet, so every item falls in exactly one of
    // the two lists.
    val toInsert = batch.filter { it.group.groupId == 0L }

    // 1. Update groups whose identity is known.
    if (existing.isNotEmpty()) {
        repository.database.channelGroupDao().updateAll(existing.map { it.group })
    }

    // 2. Insert new groups and read their actual IDs.
    val assignedIds: List<Long> = if (toInsert.isNotEmpty()) {
        // The returned ids are read as being in the same order as toInsert; the matching at step 2
        // relies on that.
        repository.database.channelGroupDao().insertAllReturningIds(toInsert.map { it.group })
    } else emptyList()

    // Build a parallel array of groupIds matching the original batch order.
    var insertIdx = 0
    val resolvedIds = buildList(batch.size) {
        for (item in batch) {
            if (item.group.groupId != 0L) {
                add(item.group.groupId)
            } else {
                // New groups take their ids in the order they were inserted, and insertIdx moves
                // forward only on a new group. For example, batch [A(id 5), B(0), C(0)] with
                // assigned ids [11, 12] resolves to [5, 11, 12].
                add(assignedIds[insertIdx].toLong())
                insertIdx++
            }
        }
    }

    // Flatten all sources into a single list, each pointing at its resolved groupId.
    val allSources = mutableListOf<ChannelGroupSourceEntity>()
    batch.forEachIndexed { i, item ->
        val groupId = resolvedIds[i]
        for (src in item.sources) {
            allSources.add(
                ChannelGroupSourceEntity(
                    groupId = groupId, channelId = src.channelId, quality = src.quality,
                    isWorking = src.isWorking, lastTestedTimestamp = src.lastTestedTimestamp,
                ),
            )
        }
    }
    // Sources are written 1000 rows per insert call.
    for (chunk in allSources.chunked(1000)) {
        repository.database.channelGroupSourceDao().insertAll(chunk)
    }

    // 3. Delete stale groups.
    repository.database.channelGroupDao().deleteStaleGroups(playlistId, generationId)

    // 4. Maintain browser rows: projection of group metadata + available
    //    variant/quality hints.
    val browserRows = buildList(batch.size) {
        batch.forEachIndexed { i, item ->
            val group = item.group.copy(groupId = resolvedIds[i])
            // A null isWorking, meaning not yet tested, counts as working; only an explicit false
            // excludes a source.
            val workingSources = item.sources.filter { it.isWorking != false }
            val preferredSourceId = group.preferredSourceId
                ?: workingSources.firstOrNull()?.channelId
            // Best quality is the highest enum ordinal among working sources, or null when none
            // are working.
            val bestQuality = workingSources
                .maxByOrNull { it.quality.ordinal }
                ?.quality
                ?.name

            add(
                BrowserRowEntity(
                    groupId = group.groupId,
                    playlistId = group.playlistId,
                    displayName = group.displayName,
                    logoUrl = group.logoUrl,
                    epgId = group.epgId,
                    preferredSourceId = group.preferredSourceId,
                    hidden = group.hidden,
                    favorite = group.favorite,
                    nsfw = group.nsfw,
                    displayOrder = group.displayOrder,
                    categoryId = group.categoryId,
                    lastSeenGeneration = group.lastSeenGeneration,
                    // Effective source: the group's preference, else the first working source.
                    preferredSourceId,
                    sourceCount = item.sources.size,
                    workingSourceCount = workingSources.size,
                    availableQualityHint = bestQuality,
                ),
            )
        }
    }
    for (chunk in browserRows.chunked(1000)) {
        repository.database.browserRowDao().upsertAll(chunk)
    }
    // This runs after all upserts, so it sees this batch's rows in their final state.
    repository.database.browserRowDao().deleteStale(playlistId, generationId)
}

/**
 * Write health-test results back to the normalised channel/source tables.
 * Each entry maps a channel id to its working status; entries without a
 * status are skipped. Updates both the `channels` and `channel_group_source` rows.
 */
suspend fun updateChannelHealth(versions: Map<String, Boolean?>, repository: PlaylistRepository) {
    // One timestamp is shared by every update in this call.
    val now = System.currentTimeMillis()
    for ((id, status) in versions) {
        // A null status leaves both rows and their tested time untouched.
        if (status == null) continue
        // Update the channels row.
        repository.database.channelDao().updateHealthStatus(id, status, now)
        // Also update the junction row.
        repository.database.channelGroupSourceDao().updateHealthStatus(id, status, now)
    }
}
