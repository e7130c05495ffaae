/*
 * Imports one batch of source channel records at a time into the database as it is collected from
 * a flow. Each batch loses records whose non-blank URL matches the excluded-URL pattern. The rest
 * become channel rows stamped with the current sync generation and a running item index. The rows
 * are written inside one Room transaction, and then a shared imported count and the progress
 * display are updated. The two counters belong to the caller, so their values carry over from one
 * batch to the next.
 */
package app.sync2

import android.util.Log
import androidx.room.withTransaction
import app.chain.ChannelRecord
import app.dao.AppDaoAdapter
import app.repository.ChannelEpgUpdater
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ChannelEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelImportCollector(
    private val owner: AppDaoAdapter,
    private val importedTotal: Ref.IntRef,
    private val itemIndex: Ref.IntRef,
    private val syncGeneration: Long,
) : FlowCollector<List<ChannelRecord>> {
    override suspend fun emit(value: List<ChannelRecord>) {
        processBatch(value)
    }

    /**
     * A null or blank URL never matches the exclusion, so such records are kept. Only kept records
     * use up an index. For example, if the first batch keeps 3 records they get indexes 0, 1 and
     * 2, and the next batch starts at 3.
     */
    private suspend fun processBatch(channels: List<ChannelRecord>) {
        val entities = channels
            // Drop channels whose non-blank URL matches the excluded URL pattern
            .filterNot { channel ->
                channel.url != null &&
                    !channel.url.isBlank() &&
                    ApiConfig.excludedUrls.matches(channel.url)
            }
            .map { channel ->
                ChannelEntity(
                    id = channel.id,
                    name = channel.name,
                    streamUrl = channel.url,
                    epgId = channel.epgId,
                    logoUrl = channel.logoUrl,
                    tvgName = channel.tvgName,
                    streamType = channel.streamType,
                    categoryName = channel.group ?: "Uncategorized",
                    streamExtension = channel.extension,
                    rating = channel.rating ?: 0f,
                    itemIndex = itemIndex.element++,
                    syncGeneration = syncGeneration,
                    favorite = channel.favorite,
                    number = channel.number ?: 0,
                    catchup = channel.catchup,
                    catchupSource = channel.catchupSource,
                )
            }
        // The adapter's primary member is cast without a check; anything other than a
        // PlaylistRepository throws ClassCastException here.
        val repo = owner.primary as PlaylistRepository
        repo.database.withTransaction(ChannelEpgUpdater(entities, repo))
        // This counts only the rows that were kept, so a batch that is entirely excluded adds 0.
        // The sync job checks this total afterwards.
        importedTotal.element += entities.size
        updateProgress(importedTotal.element)
        Log.d("ChannelSyncService", "Imported ${importedTotal.element} selected channels so far...")
    }
}
